/*
 * Resolves a layout range from params. Without padding it defers to the default policy; otherwise
 * it adjusts one anchor of the padding range and returns the padding itself if that anchor is
 * unchanged. A changed anchor gives a new range that is flagged as crossed or not and then
 * normalized. The companion separately tests whether a drawable is an AnimatedImageDrawable.
 */
package androidx.media3.exoplayer.mediacodec

import android.graphics.drawable.AnimatedImageDrawable
import layout.LayoutKind
import layout.LayoutParams
import layout.LayoutUtil
import layout.Layouter
import layout.Range

class DrawableBoundsResolver : j_2.b_2, Layouter {
    override fun resolveLayout(params: LayoutParams): Range {
        val direction = params.direction
        val padding = params.padding
        if (padding == null) {
            return LayoutUtil.resolveWith(params, Layouter.Policy.Default.instance)
        }
        // Only the anchor on the moving side is adjusted; the range stays as it was if that anchor did not move.
        var movingAnchor = padding.end
        var start = padding.start
        val adjusted: Range.Anchor
        val end: Range.Anchor
        // With isStart, movingAnchor ends up holding the old start for the check below and end
        // keeps padding.end; otherwise the old end stays in movingAnchor.
        if (params.isStart) {
            adjusted = LayoutUtil.adjustAnchor(params, direction, start)
            end = movingAnchor
            movingAnchor = start
            start = adjusted
        } else {
            adjusted = LayoutUtil.adjustAnchor(params, direction, movingAnchor)
            end = adjusted
        }
        if (adjusted == movingAnchor) {
            return padding
        }
        // Crossed if the kind says so, or if a collapsed range now has its start past its end, for
        // example start offset 40 with end offset 10.
        val isCrossed = params.kind() == LayoutKind.CROSSED ||
            params.kind() == LayoutKind.COLLAPSED && start.offset > end.offset
        return LayoutUtil.normalize(Range(start, end, isCrossed), params)
    }
    
    companion object {
        @JvmStatic
        fun isAnimatedImageDrawable(drawable: Any?): Boolean {
            return drawable is AnimatedImageDrawable
        }
    }
}
