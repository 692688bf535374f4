/*
 * Both methods cut at the last '/' first, so a dot in a folder name never counts as the
 * extension's dot.
 */
package app.anr

/** Splits a file name or path into its base name and extension. */
object FileNameHelper {
    /** The name without folder and extension: "/a/clip.mp4" gives "clip". */
    @JvmStatic
    fun baseName(path: String): String {
        val name = path.substringAfterLast('/')
        val dot = name.lastIndexOf('.')
        // dot > 0 keeps a name that starts with a dot whole: ".nomedia" gives ".nomedia" here and
        // "" as extension, while "a.tar.gz" gives "a.tar" and "gz".
        return if (dot > 0) name.substring(0, dot) else name
    }

    /** The extension without the dot: "/a/clip.mp4" gives "mp4"; "" when there is none. */
    @JvmStatic
    fun extension(path: String): String {
        val name = path.substringAfterLast('/')
        val dot = name.lastIndexOf('.')
        return if (dot > 0) name.substring(dot + 1) else ""
    }
}
