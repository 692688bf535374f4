/*
 * Builds the message only when invoked; a null mediaInfo prints as "null".
 */
package app.tooltip

/** Log message of the download list load for a stored media row that has no link rows. */
class TooltipAction(private val mediaInfo: Any?, private val kind: Int) : () -> Any? {
    override fun invoke(): Any? = "fetchAll: no link info for media: $mediaInfo"
}
