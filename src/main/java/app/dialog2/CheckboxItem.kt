/*
 * Draws a small square checkbox whose checked state is owned entirely by the caller. When checked
 * it shows a rounded box filled with the theme's primary color around a checkmark image, otherwise
 * an empty square with a 2dp rounded border. A tap only reports the flipped value through
 * onCheckedChange, so the caller must feed the new value back in as checked before anything
 * changes on screen.
 */
package app.dialog2

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.theme.LocalAppColorScheme
import app.ui.modifier.appClickable
import instagram.video.downloader.story.saver.ig.R
import app.dialog2.ComposeUiHelper.resolveThemeColor as attrColor

/**
 * size is a plain number read as dp: the default 24 gives a 24dp touch area, and the 4dp padding
 * added afterwards leaves a 16dp drawn square. The whole 24dp area responds to taps.
 */
@Composable
fun checkboxRow(
    modifier: Modifier,
    color: Color? = null,
    size: Float = 24f,
    checked: Boolean,
    onCheckedChange: ((Boolean) -> Unit)? = null
) {
    val colors = LocalAppColorScheme.current

    var clickModifier = modifier
        .size(
            size
                .dp
        )
    // Only clickable when a change listener is supplied
    if (onCheckedChange != null) {
        // Sends the negated current value; the row keeps no state of its own, so nothing redraws
        // until the caller passes the new value back in.
        clickModifier = clickModifier.appClickable { onCheckedChange(!checked) }
    }
    val boxModifier = clickModifier
        .padding(
            4.dp
        )
    
    if (checked) {
        Box(
            modifier = boxModifier
                .clip(
                    RoundedCornerShape(
                        4.dp
                    )
                )
                .background(colors.primary, RectangleShape),
            contentAlignment = Alignment.Center
        ) {
            // The width is fixed at 8dp and ContentScale.FillWidth derives the height from the
            // image's aspect ratio.
            Image(
                painter = painterResource(R.mipmap.checkbox_icon),
                contentDescription = null,
                modifier = Modifier
                    .width(
                        8.dp
                    ),
                contentScale = ContentScale.FillWidth,
            )
        }
    } else {
        // The color parameter only affects this unchecked border. When it is null the border falls
        // back to the common_text_grey theme attribute, resolved through
        // ComposeUiHelper.resolveThemeColor.
        val animatedColor = color ?: attrColor(R.attr.common_text_grey)
        Spacer(
            modifier = boxModifier
                .border(
                    width = 2.dp,
                    color = animatedColor,
                    shape = RoundedCornerShape(
                        4.dp
                    )
                )
        )
    }
}
