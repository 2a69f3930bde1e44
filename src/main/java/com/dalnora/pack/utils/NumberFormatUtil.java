/*
 * Shortens word counts for display.
 */
package com.dalnora.pack.utils;

import java.util.Locale;

/**
 * Formats counts for display.
 */
public class NumberFormatUtil {

    /**
     * Word counts from 10000 up in 万 with one decimal (12345 → 1.2万), smaller ones as they are.
     */
    public static String formatWords(int words) {
        if (words < 10000) {
            return String.valueOf(words);
        }
        // Divides by 10000.0 so the decimal is kept, and rounds to one place: 99999 gives 10.0
        // with the 万 unit.
        return String.format(Locale.ROOT, "%.1f万", words / 10000.0);
    }
}
