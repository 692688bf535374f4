/*
 * Returns, when invoked, a fixed getContentFromPage message; it takes no inputs.
 */
package app.parselog

class ContentPageLog : () -> Any {
    override fun invoke(): Any {
        return "getContentFromPage 提取媒体信息  >>>>>>>>>>>>>>>>>>>>>>>"
    }
}
