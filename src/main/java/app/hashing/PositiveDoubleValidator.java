/*
 * Accepts Doubles strictly greater than zero, so 0.0 and NaN are rejected.
 */
package app.hashing;

import com.yandex.div.internal.parser.ValueValidator;

public final class PositiveDoubleValidator implements ValueValidator {
    @Override
    public final boolean isValid(Object value) {
        return ((Double) value) > 0.0;
    }
}
