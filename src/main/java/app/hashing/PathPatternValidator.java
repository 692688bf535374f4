/*
 * Accepts non-empty strings that neither start nor end with a slash: "a/b" passes, while "/a",
 * "a/" and "/" fail.
 */
package app.hashing;

import com.yandex.div.internal.parser.ParsingValidatorsKt;
import com.yandex.div.internal.parser.ValueValidator;

public final class PathPatternValidator implements ValueValidator {
    @Override
    public final boolean isValid(Object value) {
        return ParsingValidatorsKt.doesMatch((String) value, "^(?!/)(.+)(?<!/)$");
    }
}
