/*
 * Pure string helpers that never touch the file system. A name without a dot is its own base name
 * and has extension "", and "a.tar.gz" splits at the last dot into "a.tar" and "gz".
 */
package files

/** Splits the last segment of a path or uri into its name and extension. */
object FileNameUtils {
    /**
     * Cuts after both '/' and '\\', so mixed separators work: "a\\b/c.txt" gives "c.txt".
     */
    private fun lastSegment(path: String): String = path.substringAfterLast('/').substringAfterLast('\\')

    /** The last segment without its extension: "photo" for "/a/b/photo.jpg". */
    @JvmStatic
    fun getBaseName(path: String): String = lastSegment(path).substringBeforeLast('.')

    /** The extension of the last segment, without the dot: "jpg" for "/a/b/photo.jpg"; "" when none. */
    @JvmStatic
    fun getExtension(path: String): String = lastSegment(path).substringAfterLast('.', "")
}
