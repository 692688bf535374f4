/*
 * Accepts Doubles in the closed range 0.0 to 1.0, e.g. 0.5 or 1.0 but not 1.01.
 */
package app.hashing;

import com.yandex.div.internal.parser.ValueValidator;

public final class UnitIntervalValidator implements ValueValidator {
    @Override
    public final boolean isValid(Object value) {
        return ((Double) value) >= 0.0 && ((Double) value) <= 1.0;
    }
}
