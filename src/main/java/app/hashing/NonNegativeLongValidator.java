/*
 * Accepts Long values of zero or more; a null value throws NullPointerException.
 */
package app.hashing;

import com.yandex.div.internal.parser.ValueValidator;

public final class NonNegativeLongValidator implements ValueValidator {
    @Override
    public final boolean isValid(Object value) {
        return ((Long) value).compareTo(0L) >= 0;
    }
}
