/*
 * Gives default intrinsic-size queries for a node that measures through measure. Each query wraps
 * the given measurable in an IntrinsicRequestOwner tagged min or max and width or height. It
 * builds constraints with m3.d_2.b and measures in a scope made from the DownloadItem and its
 * layout direction. It returns only the width or only the height of the result.
 */
package layout

interface IntrinsicMeasurable : BaseNode {

    fun minIntrinsicWidth(
        scope: DownloadItem,
        height: androidx.compose.ui.layout.IntrinsicMeasurable,
        width: Int,
    ): Int {
        val c = IntrinsicRequestOwner(
            height,
            IntrinsicMinMax.Min,
            IntrinsicDimension.Width,
        )
        // The Int parameter is passed second, with 7, here; the height queries pass theirs first,
        // with 13.
        val constraints = m3.d_2.b(0, width, 7)
        return measure(n2.s_2(scope, scope.getLayoutDirection()), c, constraints).width
    }

    fun maxIntrinsicWidth(
        scope: DownloadItem,
        height: androidx.compose.ui.layout.IntrinsicMeasurable,
        width: Int,
    ): Int {
        val c = IntrinsicRequestOwner(
            height,
            IntrinsicMinMax.Max,
            IntrinsicDimension.Width,
        )
        val constraints = m3.d_2.b(0, width, 7)
        return measure(n2.s_2(scope, scope.getLayoutDirection()), c, constraints).width
    }

    fun minIntrinsicHeight(
        scope: DownloadItem,
        width: androidx.compose.ui.layout.IntrinsicMeasurable,
        height: Int,
    ): Int {
        val c = IntrinsicRequestOwner(
            width,
            IntrinsicMinMax.Min,
            IntrinsicDimension.Height,
        )
        val constraints = m3.d_2.b(height, 0, 13)
        return measure(n2.s_2(scope, scope.getLayoutDirection()), c, constraints).height
    }

    fun maxIntrinsicHeight(
        scope: DownloadItem,
        width: androidx.compose.ui.layout.IntrinsicMeasurable,
        height: Int,
    ): Int {
        val c = IntrinsicRequestOwner(
            width,
            IntrinsicMinMax.Max,
            IntrinsicDimension.Height,
        )
        val constraints = m3.d_2.b(height, 0, 13)
        return measure(n2.s_2(scope, scope.getLayoutDirection()), c, constraints).height
    }

    /**
     * The only abstract member; all four intrinsic queries delegate to it.
     */
    fun measure(measureScope: androidx.compose.ui.layout.MeasureScope, measurable: androidx.compose.ui.layout.Measurable, constraints: Long): androidx.compose.ui.layout.MeasureResult
}
