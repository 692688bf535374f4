/*
 * Returns a subAttachments media miss message formatted as index/total, for example 4/6.
 */
package app.parselog

class SubAttachmentMissLog(
    private val index: Int,
    private val total: Int
) : () -> Any {
    override fun invoke(): Any {
        return "subAttachments::::: 媒体缺失  ::::media miss: " + index + "/" + total
    }
}
