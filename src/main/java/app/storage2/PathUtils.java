/*
 * Holds a static helper that rewrites a slash-separated path into a form without empty segments.
 */
package app.storage2;

import android.text.TextUtils;

public final class PathUtils {
    /**
     * Drops leading, trailing and repeated slashes.
     */
    public static String normalizePath(String path) {
        if (TextUtils.isEmpty(path)) {
            return "";
        }
        // A string with no leading, trailing or doubled slash is already normal and is returned as
        // is.
        if (!path.startsWith("/") && !path.endsWith("/") && !path.contains("//")) {
            return path;
        }
        StringBuilder sb = new StringBuilder();
        // Every empty part is skipped, so "//a//b/" splits to ["", "", "a", "", "b", ""] and
        // yields "a/b", while "/" yields "".
        for (String part : path.split("/", -1)) {
            if (!TextUtils.isEmpty(part)) {
                if (sb.length() > 0) {
                    sb.append("/").append(part);
                } else {
                    sb.append(part);
                }
            }
        }
        return sb.toString();
    }
}
