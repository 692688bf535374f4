package app.format;

import app.draw.DrawSize;

public final class AppendUtil {

    /**
     * 拼接：先 append(int) 再 append(String)，返回完整字符串。
     */
    public static String appendIntThenText(String str, StringBuilder sb, int i) {
        // Number goes first, then text: 5 and "px" append "5px". The returned string includes any
        // earlier builder content.
        sb.append(i);
        sb.append(str);
        return sb.toString();
    }

    /**
     * 重置 dataSize 并 seek 到指定位置。
     */
    public static void resetAndSeek(DrawSize dataSize, long value) {
        // The size is reset before seeking; keep this order.
        dataSize.getSize().reset();
        dataSize.seek(value);
    }
}
