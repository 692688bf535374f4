/*
 * Compose modifier helpers: a horizontal mirror for icons that depend on reading direction, and a
 * click without a ripple.
 */
package ext

import android.content.Context
import android.view.View
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.scale
import app.ui.modifier.noRippleClickable

/**
 * A modifier that mirrors its content horizontally when [context]'s language is written right to
 * left, for icons that point in the reading direction (a back arrow).
 */
fun localeAwareModifier(context: Context): Modifier {
    // Read from the given context's configuration, not from the composition's LayoutDirection, so
    // the result follows that context.
    val rtl = context.resources.configuration.layoutDirection == View.LAYOUT_DIRECTION_RTL
    // scaleX -1 flips the content around its center, so the icon stays where it is and only faces
    // the other way.
    return Modifier.scale(scaleX = if (rtl) -1f else 1f, scaleY = 1f)
}

/** A click without the ripple. */
fun Modifier.clickableNoRipple(onClickCallback: () -> Unit): Modifier =
    noRippleClickable(onClick = onClickCallback)
