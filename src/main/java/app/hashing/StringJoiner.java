package app.hashing;

import com.yandex.div.internal.parser.ListValidator;

import java.util.List;

public final class StringJoiner implements ListValidator {
    public static String joinStrings(String str, String str2) {
        // A null operand becomes "null" through string concatenation.
        return str + str2;
    }

    @Override
    public boolean isValid(List list) {
        // Needs at least two elements.
        return list.size() >= 2;
    }
}
