/*
 * Appends a flag's text to a base string, e.g. ("x ", false) gives "x false".
 */
package norvetec;

public final class StringUtils {

    public static String concatWithFlag(String base, boolean flag) {
        String result = new StringBuilder(base)
            .append(flag)
            .toString();
        return result;
    }
}
