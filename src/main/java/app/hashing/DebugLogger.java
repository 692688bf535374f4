/*
 * Logs str followed by n under tag str2, so n=5 and str="x=" give "x=5". The validator accepts
 * Doubles from 0.0 to 1.0 inclusive.
 */
package app.hashing;

import android.util.Log;

import com.yandex.div.internal.parser.ValueValidator;

public final class DebugLogger implements ValueValidator {
    public static void logDebug(int n, String str, String str2) {
        Log.d(str2, new StringBuilder(str).append(n).toString());
    }

    @Override
    public boolean isValid(Object value) {
        return ((Double) value) >= 0.0
                && ((Double) value) <= 1.0;
    }
}
