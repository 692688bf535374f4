/*
 * Accepts Long values of zero or more, so zero counts as valid here.
 */
package app.hashing;

import com.yandex.div.internal.parser.ValueValidator;

public final class PositiveIdValidator implements ValueValidator {
    @Override
    public final boolean isValid(Object value) {
        return ((Long) value).compareTo(0L) >= 0;
    }
}
