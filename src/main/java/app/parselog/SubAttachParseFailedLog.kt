/*
 * Returns a fixed message saying subAttachments parseVideoInfo failed; it takes no inputs.
 */
package app.parselog

class SubAttachParseFailedLog : () -> Any {
    override fun invoke(): Any {
        return "subAttachments::::: parseVideoInfo failed ! "
    }
}
