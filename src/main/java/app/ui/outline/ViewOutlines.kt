/*
 * Sets view outlines for rounded clipping. setCornerRadiusOutline converts the dp radii to pixels
 * once, up front. It then installs a provider that, each time the outline is requested, picks a
 * shape for the view's current size. Where it can, the provider uses a single round rect.
 * clipToOutline makes the outline clip drawing as well as shadows.
 */
@file:JvmName("ViewOutlinesKt")

package app.ui.outline

import android.graphics.Outline
import android.graphics.Path
import android.graphics.RectF
import android.os.Build
import android.view.View
import android.view.ViewOutlineProvider
import com.blankj.utilcode.util.SizeUtils

/**
 * Clips the view to rounded corners, in dp: [radius] rounds all four; otherwise each corner
 * takes its own value, and a null corner stays square.
 */
fun setCornerRadiusOutline(view: View, radius: Int?, topLeft: Int?, topRight: Int?, bottomLeft: Int?, bottomRight: Int?) {
    // radius overrides the per-corner values: radius 8 with topLeft 4 gives 8 on every corner.
    val tl = SizeUtils.dp2px((radius ?: topLeft ?: 0).toFloat()).toFloat()
    val tr = SizeUtils.dp2px((radius ?: topRight ?: 0).toFloat()).toFloat()
    val bl = SizeUtils.dp2px((radius ?: bottomLeft ?: 0).toFloat()).toFloat()
    val br = SizeUtils.dp2px((radius ?: bottomRight ?: 0).toFloat()).toFloat()
    view.outlineProvider = object : ViewOutlineProvider() {
        override fun getOutline(v: View, outline: Outline) {
            val w = v.width
            val h = v.height
            when {
                // The checks run in order. Equal corners come first, so four zero corners take
                // this branch and give a plain rectangle.
                tl == tr && tr == bl && bl == br -> outline.setRoundRect(0, 0, w, h, tl)
                // Rounded top only: the bottom corners are pushed below the view.
                bl == 0f && br == 0f && tl == tr -> outline.setRoundRect(0, 0, w, h + tl.toInt(), tl)
                // Rounded bottom only: the top corners are pushed above the view.
                tl == 0f && tr == 0f && bl == br -> outline.setRoundRect(0, -bl.toInt(), w, h, bl)
                // Outline.setPath exists only from API 30. Below that level the else branch runs
                // instead.
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.R -> {
                    val path = Path()
                    path.addRoundRect(RectF(0f, 0f, w.toFloat(), h.toFloat()), floatArrayOf(tl, tl, tr, tr, br, br, bl, bl), Path.Direction.CW)
                    outline.setPath(path)
                }
                else -> outline.setRoundRect(0, 0, w, h, maxOf(tl, tr, bl, br))
            }
        }
    }
    // Without this the outline only shapes the shadow. Setting it makes the outline clip the
    // drawing as well.
    view.clipToOutline = true
}

/** Clips the view to its outline (its background's shape). */
fun clipToOutline(view: View) {
    view.clipToOutline = true
}
