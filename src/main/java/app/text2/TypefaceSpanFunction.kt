/*
 * Builds a span function that sets a TypefaceSpan on each given range from the style's family,
 * weight, style and synthesis. Missing values fall back to Normal, 0 and 65535.
 */
package app.text2

import android.graphics.Typeface
import android.text.Spannable
import android.text.Spanned
import app.textspan.TypefaceSpan
import app.textstyle.SpanStyle
import font.FontResolveResult
import font.FontWeight
import ui.text.StateChangeRecord

/**
 * Resolves the font of a span style to a Typeface and applies it to the given range.
 */
class TypefaceSpanFunction(
    val spannable: Spannable,
    val holder: ResolverOwner
) : (SpanStyle, Int, Int) -> Unit {

    override fun invoke(spanStyle: SpanStyle, start: Int, end: Int) {
        val family = spanStyle.fontFamily
        val weight = spanStyle.fontWeight ?: FontWeight.Normal
        val style = spanStyle.fontStyle?.value ?: 0
        val synthesis = spanStyle.fontSynthesis?.value ?: 65535

        // Shadows the holder property with its owner, whose resolver and lastRecord are used
        // below.
        val holder = holder.owner

        val applied = when (val result = holder.resolver.resolve(family, weight, style, synthesis)) {
            is FontResolveResult.Success -> result.value as Typeface
            else -> {
                // Any result other than Success is wrapped in a StateChangeRecord linked to the
                // owner's previous record. That record becomes the new lastRecord, and its
                // previousValue is cast to Typeface.
                val record = StateChangeRecord(result, holder.lastRecord)
                holder.lastRecord = record
                record.previousValue as Typeface
            }
        }

        spannable.setSpan(TypefaceSpan(applied), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }
}
