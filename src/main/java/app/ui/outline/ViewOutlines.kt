package app.ui.outline

import android.graphics.Outline
import android.graphics.Path
import android.graphics.RectF
import android.os.Build
import android.view.View
import android.view.ViewOutlineProvider

/**
 * Rounds [view] through its outline and clips it to it. [radius] rounds every corner; without it,
 * each of the four corner radii rounds its own corner, and a null corner stays square. All values
 * are in dp.
 */
fun setCornerRadiusOutline(
    view: View,
    radius: Int?,
    topLeftRadius: Int?,
    topRightRadius: Int?,
    bottomLeftRadius: Int?,
    bottomRightRadius: Int?,
) {
    val density = view.resources.displayMetrics.density
    val corners = if (radius != null) {
        FloatArray(4) { radius * density }
    } else {
        floatArrayOf(
            (topLeftRadius ?: 0) * density,
            (topRightRadius ?: 0) * density,
            (bottomRightRadius ?: 0) * density,
            (bottomLeftRadius ?: 0) * density,
        )
    }
    view.outlineProvider = CornerOutlineProvider(corners)
    view.clipToOutline = true
}

/** Clips [view] to its outline (by default the shape of its background). */
fun clipToOutline(view: View) {
    view.clipToOutline = true
}

/** Outline with the radii of the top-left, top-right, bottom-right and bottom-left corners, in px. */
private class CornerOutlineProvider(private val corners: FloatArray) : ViewOutlineProvider() {
    override fun getOutline(view: View, outline: Outline) {
        val w = view.width
        val h = view.height
        val (tl, tr, br, bl) = corners
        when {
            tl == tr && tr == br && br == bl -> outline.setRoundRect(0, 0, w, h, tl)
            // Only the top corners: the rect reaches past the bottom edge so its lower corners are cut off.
            br == 0f && bl == 0f && tl == tr -> outline.setRoundRect(0, 0, w, h + tl.toInt(), tl)
            // Only the bottom corners, the same way past the top edge.
            tl == 0f && tr == 0f && br == bl -> outline.setRoundRect(0, -br.toInt(), w, h, br)
            else -> {
                val path = Path()
                path.addRoundRect(
                    RectF(0f, 0f, w.toFloat(), h.toFloat()),
                    floatArrayOf(tl, tl, tr, tr, br, br, bl, bl),
                    Path.Direction.CW,
                )
                if (Build.VERSION.SDK_INT >= 30) outline.setPath(path) else @Suppress("DEPRECATION") outline.setConvexPath(path)
            }
        }
    }
}
