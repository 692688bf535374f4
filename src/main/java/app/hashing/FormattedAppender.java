/*
 * Appends s, then n, then s2, then s3 onto the caller's builder, so n=1, s="a", s2="b", s3="c"
 * yields "a1bc". Validates non-negative Longs.
 */
package app.hashing;

import com.yandex.div.internal.parser.ValueValidator;

public final class FormattedAppender implements ValueValidator {
    public static void appendParts(int n, String s, String s2, String s3, StringBuilder sb) {
        sb.append(s);
        sb.append(n);
        sb.append(s2);
        sb.append(s3);
    }

    @Override
    public boolean isValid(Object value) {
        return ((Long) value).compareTo(0L) >= 0;
    }
}
