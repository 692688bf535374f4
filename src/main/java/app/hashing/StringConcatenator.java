package app.hashing;

import com.yandex.div.internal.parser.ValueValidator;

/**
 * Returns a fresh StringBuilder holding s then str, ready for further appends. Validates Long
 * values as non-negative.
 */
public final class StringConcatenator implements ValueValidator {
    public static StringBuilder concatToBuilder(String s, String str) {
        return new StringBuilder().append(s).append(str);
    }

    @Override
    public boolean isValid(Object value) {
        return ((Long) value).compareTo(0L) >= 0;
    }
}
