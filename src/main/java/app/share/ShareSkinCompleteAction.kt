/*
 * Builds the text only when invoked; a null skinId prints as "null".
 */
package app.share

/** The log line written when sharing unlocked skin [skinId]. */
class ShareSkinCompleteAction(private val skinId: Any?) : () -> Any? {
    override fun invoke(): Any? = "share skin complete: skinId=$skinId"
}
