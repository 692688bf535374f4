/*
 * Returns, when invoked, a fixed message saying attachmentSubAttachments parseVideoInfo failed.
 */
package app.parselog

class AttachmentParseFailedLog : () -> Any {
    override fun invoke(): Any {
        return "attachmentSubAttachments::::: parseVideoInfo failed ! "
    }
}
