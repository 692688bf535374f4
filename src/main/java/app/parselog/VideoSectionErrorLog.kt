/*
 * Returns a fixed parse error message naming VideoHomeFeedUnitSectionComponent; it takes no
 * inputs.
 */
package app.parselog

class VideoSectionErrorLog : () -> Any {
    override fun invoke(): Any {
        return "解析到的内容不对::: Error : VideoHomeFeedUnitSectionComponent"
    }
}
