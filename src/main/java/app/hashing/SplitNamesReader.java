/*
 * Returns the ApplicationInfo's splitNames array directly rather than a copy, so writes to it
 * affect that object. Validates non-negative Longs.
 */
package app.hashing;

import android.content.pm.ApplicationInfo;

import com.yandex.div.internal.parser.ValueValidator;

public final class SplitNamesReader implements ValueValidator {
    public static String[] getSplitNames(ApplicationInfo applicationInfo) {
        return applicationInfo.splitNames;
    }

    @Override
    public boolean isValid(Object value) {
        return ((Long) value).compareTo(0L) >= 0;
    }
}
