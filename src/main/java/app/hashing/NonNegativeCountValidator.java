/*
 * Accepts Long values of zero or more; a non-Long throws ClassCastException.
 */
package app.hashing;

import com.yandex.div.internal.parser.ValueValidator;

public final class NonNegativeCountValidator implements ValueValidator {
    @Override
    public final boolean isValid(Object value) {
        return ((Long) value).compareTo(0L) >= 0;
    }
}
