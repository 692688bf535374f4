/*
 * Two static helpers: one reads the chip model from Build.SOC_MODEL, the other joins three values
 * into one string.
 */
package app.common;

import android.os.Build;

public final class DeviceInfo {
    public static String getSocModel() {
        return Build.SOC_MODEL;
    }

    public static String concat(Object obj, String str, String str2) {
        // The order is str, then obj, then str2; for example concat(5, "a", "b") gives "a5b".
        return new StringBuilder(str).append(obj).append(str2).toString();
    }
}
