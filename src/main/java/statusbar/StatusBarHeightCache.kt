/*
 * A plain mutable field shared across the process. A reader that sees 0 has no height yet.
 */
package statusbar

/** The status bar height in pixels once read; 0 until then. */
object StatusBarHeightCache {
    @JvmStatic
    var height: Int = 0
}
