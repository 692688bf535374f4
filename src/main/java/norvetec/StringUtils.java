package norvetec;

import com.inmobi.media.u9_2;

public final class StringUtils {

    /**
     * For example, ("Network status: ", true) gives "Network status: true".
     */
    public static String concatWithFlag(String base, boolean flag) {
        String result = new StringBuilder(base)
            .append(flag)
            .toString();
        return result;
    }

    /**
     * Joins a and b with no separator and passes the result to sender under filterName.
     */
    public static void concatAndSend(String a, String b, u9_2 sender, String filterName) {
        String combined = new StringBuilder(a)
            .append(b)
            .toString();
        sender.b(filterName, combined);
    }
}
