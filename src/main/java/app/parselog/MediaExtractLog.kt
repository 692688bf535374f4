/*
 * Returns a subAttachments media message listing childIndex, then kid and currName joined by a
 * comma; kid appears through its toString.
 */
package app.parselog

class MediaExtractLog(
    private val childIndex: Int,
    private val kid: Any,
    private val currName: String
) : () -> Any {

    override fun invoke(): Any =
        "subAttachments::::: " +
                " media:: 提取 $childIndex>>>>> " +
                "$kid , $currName"
}
