/*
 * Returns a FrameData count message ending in index/total, for example 3/3.
 */
package app.parselog

class FrameDataCountLog(private val index: Int, private val total: Int) : () -> Any {

    override fun invoke(): Any {
        return "FrameData 媒体数量正常  : " + index + "/" + total
    }
}
