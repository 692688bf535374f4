/*
 * Returns, when invoked, a fixed video node parsing message; it takes no inputs.
 */
package app.parselog

class VideoNodeParseLog : () -> Any {
    override fun invoke(): Any {
        return "video 节点解析>>>>>>"
    }
}
