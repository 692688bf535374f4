/*
 * Accepts a value only when it is a Long that is zero or more, and offers a helper that runs
 * ValueChecks.check on five int values in turn.
 */
package app.div;

import checks.ValueChecks;

import com.yandex.div.internal.parser.ValueValidator;

public final class NonNegativeLongValidator implements ValueValidator {
    public static void checkNonNegative(int i, int i3, int i8, int i10, int i11) {
        ValueChecks.check(i);
        ValueChecks.check(i3);
        ValueChecks.check(i8);
        ValueChecks.check(i10);
        ValueChecks.check(i11);
    }

    @Override
    public final boolean isValid(Object obj) {
        // The cast is unchecked, so a non-Long argument throws ClassCastException and a null
        // argument throws NullPointerException.
        return ((Long) obj).longValue() >= 0;
    }
}
