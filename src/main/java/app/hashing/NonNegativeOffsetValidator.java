/*
 * Accepts Long values of zero or more; anything else throws ClassCastException.
 */
package app.hashing;

import com.yandex.div.internal.parser.ValueValidator;

public final class NonNegativeOffsetValidator implements ValueValidator {
    @Override
    public boolean isValid(Object value) {
        return ((Long) value).compareTo(0L) >= 0;
    }
}
