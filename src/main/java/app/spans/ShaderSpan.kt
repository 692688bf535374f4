/*
 * Character span that paints text with a shader built from a brush source at the stored size,
 * together with a fixed alpha.
 */
package app.spans

import android.text.TextPaint
import android.text.style.CharacterStyle
import android.text.style.UpdateAppearance
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateOf
import app.graphics.BrushSource
import geometry.PackedSize
import ui.text.applyAlpha

class ShaderSpan(
    val brushSource: BrushSource,
    val alpha: Float
) : CharacterStyle(), UpdateAppearance {

    // Both halves hold the bit pattern of Float.NaN until a size is set
    val sizeState = mutableStateOf(PackedSize(9205357640488583168L))
    /**
     * Stays null while the size is the initial sentinel or empty, so no shader is built until a
     * real size is stored.
     */
    val shaderState = derivedStateOf {
        sizeState.value.let { size ->
            when {
                size.packedValue == 9205357640488583168L -> null
                size.isEmpty() -> null
                else -> brushSource.createShader(size.packedValue)
            }
        }
    }

    override fun updateDrawState(textPaint: TextPaint) {
        textPaint.applyAlpha(alpha)
        // A null shader clears any earlier shader from the paint.
        textPaint.shader = shaderState.value
    }

}
