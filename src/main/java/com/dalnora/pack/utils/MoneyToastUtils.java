/*
 * Formats cash with two decimals and a unit: 3.456 gives 3.46 plus the unit. Locale.ROOT always
 * uses a dot; formatCash does the same.
 */
package com.dalnora.pack.utils;

import java.util.Locale;

/**
 * Formats cash amounts for the balance and the reward toasts, with the unit when asked.
 */
public class MoneyToastUtils {

    public static String formatMoney(double money, boolean withUnit) {
        return String.format(Locale.ROOT, "%.2f", money) + (withUnit ? "元" : "");
    }

    public static String formatCash(double cash, boolean withUnit) {
        return formatMoney(cash, withUnit);
    }
}
