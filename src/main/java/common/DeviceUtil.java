/*
 * Returns the device maker and brand from Build, lower-cased with the root locale so comparisons
 * don't vary with the user's language.
 */
package common;

import android.content.Context;
import android.os.Build;

import java.util.Locale;

public class DeviceUtil {

    public static String getManufacturer(Context context) {
        return Build.MANUFACTURER.toLowerCase(Locale.ROOT);
    }

    public static String getBrand(Context context) {
        return Build.BRAND.toLowerCase(Locale.ROOT);
    }
}
