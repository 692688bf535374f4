/*
 * Returns a subAttachments message giving the total media count first, then the parsed count.
 */
package app.parselog

class SubAttachmentCountLog(
    private val total: Int,
    private val count: Int
) : () -> Any {

    override fun invoke(): Any {
        return "subAttachments::::: 媒体总数量  : " + total +
                " , 解析媒体数: " + count
    }
}
