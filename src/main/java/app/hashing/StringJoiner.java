/*
 * Concatenates two strings; a null operand appears as "null". The list check needs two or more
 * elements.
 */
package app.hashing;


import java.util.List;

public final class StringJoiner {
    public static String joinStrings(String str, String str2) {
        return str + str2;
    }

    public boolean isValid(List list) {
        return list.size() >= 2;
    }
}
