/*
 * The text is built only when the logger invokes it, e.g. size 2048 gives "extractAudio: extracted
 * file size: 2048".
 */
package app.audio.extract

/** Log line of an audio extraction: the byte size of the extracted file. */
class PurchaseScopeHolder(private val size: Long) : () -> Any? {
    override fun invoke(): Any? = "extractAudio: extracted file size: $size"
}
