/*
 * One slot for the whole process. Writes go through lastClipText, and lastText reads the same
 * field.
 */
package clipboard

/**
 * The clipboard text last seen, so a link already offered is not offered again. Cleared to null
 * when the task made from it is deleted.
 */
object ClipboardHelper {
    var lastClipText: String? = null

    val lastText: String?
        get() = lastClipText
}
