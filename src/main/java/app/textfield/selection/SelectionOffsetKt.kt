/*
 * Maps a text field offset to a packed long, choosing the case from how the transformed state
 * translates it. An offset of -1, or a Deletion, puts the offset in the high half with every low
 * bit set. Otherwise, the case and the drag direction pick the offset and d3_2 side passed to
 * b_2.b.
 */
package app.textfield.selection

import a3.r0_2
import a3.s0_2
import u0.d3_2
import u0.h1_2
import u0.u0_2
import u0.z2_2
import app.textfield.selection.b_2

fun mapOffset(textFieldCharSequenceOffset: Int, previousOffset: Int, transformedState: z2_2): Long {
    // Example: previousOffset 5 gives 0x00000005FFFFFFFF, whose low half reads as -1 as an Int.
    return if (textFieldCharSequenceOffset == -1) {
        (previousOffset.toLong() shl 32) or (0xffffffffL and -1L)
    } else {
        // An offset equal to previousOffset counts as going lower. For example, previous 4 and
        // offset 7 count as going higher.
        val goingHigher = textFieldCharSequenceOffset > previousOffset
        val stateValue = transformedState.d?.getValue() as z2_2.b_2?
        val offsetMapping: h1_2? = stateValue?.b
        // Without a mapping, or when its a returns null, this falls back to s0_2.a built from the
        // offset twice.
        val baseSelection = offsetMapping?.a(textFieldCharSequenceOffset, false) ?: s0_2.a(textFieldCharSequenceOffset, textFieldCharSequenceOffset)
        val translatedTextFieldSelection = transformedState.f(baseSelection)
        // The two r0_2.c results pick the case: both true gives Untransformed, both false gives
        // Replacement, only the base true gives Insertion, and only the translation true gives
        // Deletion.
        val translated = when {
            r0_2.c(baseSelection) && r0_2.c(translatedTextFieldSelection) -> u0_2.Untransformed
            !r0_2.c(baseSelection) && !r0_2.c(translatedTextFieldSelection) -> u0_2.Replacement
            r0_2.c(baseSelection) && !r0_2.c(translatedTextFieldSelection) -> u0_2.Insertion
            else -> u0_2.Deletion
        }
        // Selection bounds are packed as start in the high 32 bits and end in the low 32 bits
        when (translated) {
            u0_2.Untransformed -> b_2.b(textFieldCharSequenceOffset, if (goingHigher) d3_2.Start else d3_2.End)
            u0_2.Insertion -> if (goingHigher) {
                // Example: with a translation from 3 to 6 going higher, offset 3 gives (3, Start),
                // while offset 4 moves to (6, End).
                if (textFieldCharSequenceOffset == (translatedTextFieldSelection shr 32).toInt()) b_2.b(textFieldCharSequenceOffset, d3_2.Start) else b_2.b((translatedTextFieldSelection and 0xffffffffL).toInt(), d3_2.End)
            } else {
                if (textFieldCharSequenceOffset == (translatedTextFieldSelection and 0xffffffffL).toInt()) b_2.b(textFieldCharSequenceOffset, d3_2.End) else b_2.b((translatedTextFieldSelection shr 32).toInt(), d3_2.Start)
            }
            u0_2.Deletion -> (textFieldCharSequenceOffset.toLong() shl 32) or (0xffffffffL and -1L)
            u0_2.Replacement -> if (goingHigher) b_2.b((translatedTextFieldSelection and 0xffffffffL).toInt(), d3_2.Start) else b_2.b((translatedTextFieldSelection shr 32).toInt(), d3_2.End)
        }
    }
}
