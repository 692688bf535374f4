/*
 * Appends obj's string form and then str to the caller's builder and returns the builder's whole
 * content. Validates non-negative Longs.
 */
package app.hashing;

import com.yandex.div.internal.parser.ValueValidator;

public final class StringBuilderAppender implements ValueValidator {
    public static String appendToBuilder(StringBuilder sb, Object obj, String str) {
        sb.append(obj);
        sb.append(str);
        return sb.toString();
    }

    @Override
    public boolean isValid(Object value) {
        return ((Long) value).compareTo(0L) >= 0;
    }
}
