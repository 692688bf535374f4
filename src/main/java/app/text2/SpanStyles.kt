/*
 * Helpers that turn packed Long text attributes into Android spans over [start, end) of a
 * Spannable, plus size conversions against a TextDirection. TextUnit.unitType classifies each font
 * size. sp sizes become absolute pixel sizes, em sizes become multipliers of a base size, and any
 * other unit gives NaN or no span. Every span is set with SPAN_EXCLUSIVE_EXCLUSIVE, so text
 * inserted at either edge of the range does not take on the style.
 */
package app.text2

import android.os.LocaleList
import android.text.Spannable
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.text.style.LocaleSpan
import android.text.style.RelativeSizeSpan
import app.locale.LocaleConfig
import app.media4.TextDirection
import app.media4.TextUnit
import app.media4.TextUnitType
import app.tooltip.ColorFactory
import kotlin.math.roundToInt

// Unit types: 4294967296L is sp, 8589934592L is em.

fun toPxFromSpanUnit(fontSize: Float, density: TextDirection): Float {
    if (TextUnit.isEqual(0L, TextUnit.unspecified)) {
        return fontSize
    }
    val type = TextUnit.unitType(0L)
    return when {
        TextUnitType.isEqual(type, 4294967296L) -> density.toPx(0L)
        TextUnitType.isEqual(type, 8589934592L) -> TextUnit.value(0L) * fontSize
        else -> Float.NaN
    }
}

/**
 * Returns a font size in the units of previousFontSize.
 */
fun toSpanScale(fontSize: Long, previousFontSize: Float, density: TextDirection): Float {
    val type = TextUnit.unitType(fontSize)
    val newFontScale: Float = when {
        TextUnitType.isEqual(type, 4294967296L) -> {
            // Above a font scale of 1.05, the result is the ratio of the new sp value to the
            // previous size in sp, times the previous size. At or below it, the sp size goes
            // straight to pixels.
            if (density.fontScale() > 1.05) {
                val previousFontSizeInSp = density.toSp(previousFontSize)
                TextUnit.value(fontSize) / TextUnit.value(previousFontSizeInSp)
            } else {
                return density.toPx(fontSize)
            }
        }
        TextUnitType.isEqual(type, 8589934592L) -> {
            // Example: an em value of 1.5 with a previous size of 20 gives 1.5 × 20 = 30.
            TextUnit.value(fontSize)
        }
        else -> {
            return Float.NaN
        }
    }
    return newFontScale * previousFontSize
}

fun applyForegroundColor(
    spannable: Spannable,
    spanStyle: Long,
    start: Int,
    end: Int
) {
    // 16L is the unspecified color
    if (spanStyle != 16L) {
        spannable.setSpan(
            ForegroundColorSpan(ColorFactory.toArgb(spanStyle)),
            start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
    }
}

fun applyFontSize(
    spannable: Spannable,
    fontSize: Long,
    density: TextDirection,
    start: Int,
    end: Int
) {
    // sp sizes are rounded to whole pixels, for example 20.6 becomes 21. The false argument marks
    // that size as pixels, not dips. Units other than sp or em add no span.
    val type = TextUnit.unitType(fontSize)
    if (TextUnitType.isEqual(type, 4294967296L)) {
        spannable.setSpan(
            AbsoluteSizeSpan(density.toPx(fontSize).roundToInt(), false),
            start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
    } else if (TextUnitType.isEqual(type, 8589934592L)) {
        spannable.setSpan(
            RelativeSizeSpan(TextUnit.value(fontSize)),
            start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
    }
}

fun applyLocales(
    spannable: Spannable,
    localeList: LocaleConfig?,
    start: Int,
    end: Int
) {
    // A null list adds no span. Otherwise each entry's locale goes, in order, into one LocaleList.
    if (localeList != null) {
        spannable.setSpan(
            LocaleSpan(
                LocaleList(
                    *localeList.map { it.locale }.toTypedArray()
                )
            ),
            start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
    }
}
