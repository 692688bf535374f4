/*
 * Accepts strings with at least one character; a non-String throws ClassCastException.
 */
package app.hashing;

import com.yandex.div.internal.parser.ValueValidator;

public final class NonEmptyStringValidator implements ValueValidator {
    @Override
    public final boolean isValid(Object value) {
        return ((String) value).length() >= 1;
    }
}
