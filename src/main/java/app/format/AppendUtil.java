/*
 * Appends an int and then text to the caller's builder and returns its whole contents; for
 * example, a builder holding "a" with 5 and "px" gives "a5px".
 */
package app.format;

public final class AppendUtil {

    /**
     * 拼接：先 append(int) 再 append(String)，返回完整字符串。
     */
    public static String appendIntThenText(String str, StringBuilder sb, int i) {
        sb.append(i);
        sb.append(str);
        return sb.toString();
    }
}
