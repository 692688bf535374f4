/*
 * Accepts Doubles from 0.0 to 1.0 with both ends included; NaN fails both comparisons.
 */
package app.hashing;

import com.yandex.div.internal.parser.ValueValidator;

public final class UnitFractionValidator implements ValueValidator {
    @Override
    public boolean isValid(Object value) {
        return ((Double) value) >= 0.0
                && ((Double) value) <= 1.0;
    }
}
