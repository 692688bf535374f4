/*
 * Returns a frameAttachment miss message formatted as index/total, for example 2/5.
 */
package app.parselog

class FrameAttachmentMissLog(
    private val index: Int,
    private val total: Int
) : () -> Any {
    override fun invoke(): Any {
        return "媒体缺失  ::::frameAttachment miss : " + index + "/" + total
    }
}
