/*
 * Character span that sets up a TextPaint from a DrawStyle. Fill switches the paint to fill, and a
 * StrokeStyle switches it to stroke and copies its width, miter, join, cap and path effect. Any
 * other style, or a null paint, leaves things unchanged.
 */
package app.spans

import android.graphics.Paint
import android.text.TextPaint
import android.text.style.CharacterStyle
import android.text.style.UpdateAppearance
import app.draw.DrawStyle
import app.draw.Fill
import app.draw.StrokeStyle

class PaintStyleSpan(val style: DrawStyle) : CharacterStyle(), UpdateAppearance {

    override fun updateDrawState(textPaint: TextPaint?) {
        if (textPaint != null) {
            if (style == Fill) {
                textPaint.style = Paint.Style.FILL

            } else if (style is StrokeStyle) {
                textPaint.style = Paint.Style.STROKE
                textPaint.strokeWidth = style.width
                textPaint.strokeMiter = style.miter
                // Join and cap codes 0, 1 and 2 map to the enum order. Any other code, such as 5,
                // falls back to MITER or BUTT.
                textPaint.strokeJoin = when (style.join) {
                    0 -> Paint.Join.MITER
                    1 -> Paint.Join.ROUND
                    2 -> Paint.Join.BEVEL
                    else -> Paint.Join.MITER
                }
                textPaint.strokeCap = when (style.cap) {
                    0 -> Paint.Cap.BUTT
                    1 -> Paint.Cap.ROUND
                    2 -> Paint.Cap.SQUARE
                    else -> Paint.Cap.BUTT
                }
                textPaint.pathEffect = style.pathEffect?.effect
            }
        }
    }

}
