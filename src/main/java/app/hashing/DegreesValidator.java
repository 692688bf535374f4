/*
 * Accepts Long values from 0 to 360 inclusive, so both 0 and 360 are valid.
 */
package app.hashing;

import com.yandex.div.internal.parser.ValueValidator;

public final class DegreesValidator implements ValueValidator {
    @Override
    public boolean isValid(Object value) {
        return ((Long) value).compareTo(0L) >= 0 && ((Long) value).compareTo(360L) <= 0;
    }
}
