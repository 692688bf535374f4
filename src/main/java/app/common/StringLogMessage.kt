/*
 * Lazy log supplier. Kind 3 prefixes the value, and any other kind returns the value itself, which
 * may be null.
 */
package app.common

/** A lazy log line about [value]; [kind] 3 is the thumbnail url of a preview image. */
class StringLogMessage(private val value: String?, private val kind: Int) : () -> Any? {
    override fun invoke(): Any? = when (kind) {
        3 -> "loadImage: thumbnailUrl: $value"
        else -> value
    }
}
