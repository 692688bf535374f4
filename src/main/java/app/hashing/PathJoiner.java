/*
 * Appends str then str2 onto the given builder and returns what jsonDocument.parse makes of the
 * builder's whole content, including anything it already held. Validates non-negative Longs.
 */
package app.hashing;

import com.yandex.div.internal.parser.ValueValidator;

import document.JsonDocument;

public final class PathJoiner implements ValueValidator {
    public static String joinAndTransform(StringBuilder sb, String str, String str2, JsonDocument jsonDocument) {
        sb.append(str);
        sb.append(str2);
        return jsonDocument.parse(sb.toString());
    }

    @Override
    public boolean isValid(Object value) {
        return ((Long) value).compareTo(0L) >= 0;
    }
}
