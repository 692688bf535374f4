/*
 * Leading-margin span whose width comes from an indent, an offset and the paragraph width. Only
 * the part of the rounded offset that overflows the paragraph becomes margin. Drawing touches the
 * paint only on the span's first line and restores its style and alpha before returning.
 */
package app.spans

import android.graphics.Canvas
import android.graphics.Paint
import android.text.Layout
import android.text.Spanned
import android.text.style.LeadingMarginSpan
import app.draw.DrawStyle
import app.draw.Fill
import app.media4.LayoutDirection
import app.media4.TextDirection
import kotlin.math.abs
import kotlin.math.round
import kotlin.math.roundToInt

class IndentedMarginSpan(
    val indent: Float,
    val trailingGap: Float,
    offset: Float,
    val direction: TextDirection,
    paragraphWidth: Float
) : LeadingMarginSpan {

    /**
     * Rounded after adding. For example, an indent of 10 plus an offset of 5.4 gives 15.
     */
    val leftOffset = (indent + offset).roundToInt()

    // Negative when the rounded paragraph width is smaller than the left offset
    val marginWidth = paragraphWidth.roundToInt() - leftOffset

    override fun drawLeadingMargin(
        c: Canvas?, p: Paint?, x: Int, dir: Int,
        top: Int, baseline: Int, bottom: Int,
        text: CharSequence?, start: Int, end: Int,
        first: Boolean, layout: Layout?
    ) {
        if (c == null) return
        val centerY = (top + bottom) / 2.0f
        val left = (x - leftOffset).coerceAtLeast(0)
        // Acts only on the line where the span begins. text must be a Spanned, or this cast
        // throws.
        if ((text as Spanned).getSpanStart(this) == start && p != null) {
            val previousStyle = p.style
            val drawStyle: DrawStyle? = null
            if (drawStyle == Fill) {
                p.style = Paint.Style.FILL
            }
            // indent and trailingGap packed as two raw float bit patterns
            val origin = (indent.toRawBits().toLong() shl 32) or (trailingGap.toRawBits().toLong() and 0xffffffffL)
            // Puts back the paint style that was in place before this span
            val drawBullet: () -> Unit = {
                val bulletDir = dir
                val layoutDirection = LayoutDirection.Ltr
                p.style = previousStyle
            }
            val alpha = 0.0f
            if (!alpha.isNaN()) {
                // The alpha is swapped in only around drawBullet and put back afterwards, so the
                // shared Paint keeps its original alpha.
                val previousAlpha = p.alpha
                p.alpha = round(alpha).toInt()
                drawBullet()
                p.alpha = previousAlpha
                return
            }
            drawBullet()
        }
    }

    override fun getLeadingMargin(first: Boolean): Int {
        // For example, a paragraphWidth of 12.3 with a leftOffset of 15 gives a marginWidth of -3
        // and a margin of 3. Any non-negative marginWidth gives 0.
        return if (marginWidth >= 0) 0 else abs(marginWidth)
    }

}
