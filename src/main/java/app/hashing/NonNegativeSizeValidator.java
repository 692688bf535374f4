/*
 * Accepts Long values of zero or more; negative Longs are rejected.
 */
package app.hashing;

import com.yandex.div.internal.parser.ValueValidator;

public final class NonNegativeSizeValidator implements ValueValidator {
    @Override
    public boolean isValid(Object value) {
        return ((Long) value).compareTo(0L) >= 0;
    }
}
