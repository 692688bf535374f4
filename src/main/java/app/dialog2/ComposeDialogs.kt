/*
 * Compose pieces for a dialog header: a themed hairline divider, a tinted clickable icon, and a
 * fixed-height header built from both. CommonDialog uses a ConstraintLayout with three parts. The
 * icon and title sit at the start, an optional caller-supplied content slot sits at the end, and
 * the divider runs along the bottom. Colors are resolved from theme attributes through
 * ComposeUiHelper on each composition, so the header follows the active theme.
 */
package app.dialog2

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import instagram.video.downloader.story.saver.ig.R
import modifiers.clickableArea

object ComposeDialogs {

    @Composable
    fun CommonDivider(modifier: Modifier) {
        Box(
            modifier = modifier
                .fillMaxWidth(fraction = 1f)
                .height(0.5.dp)
                .background(ComposeUiHelper.resolveThemeColor(R.attr.common_divider))
        )
    }

    @Composable
    fun TitleIconButton(painter: Painter, onClick: () -> Unit, tint: Color) {
        // Keyed on onClick, so the same wrapper lambda is reused across recompositions until a
        // different onClick is passed.
        val clickAction = remember(onClick) { { onClick() } }
        // Modifier order matters: clickableArea comes before padding, so the touch region covers
        // the padded box, 24 plus 2 times 16 = 56 dp wide and 24 plus 2 times 12 = 48 dp tall, not
        // just the 24 dp icon.
        Image(
            painter = painter,
            contentDescription = null,
            modifier = Modifier
                .clickableArea(onClick = clickAction)
                .padding(horizontal = 16.dp, vertical = 12.dp)
                .size(24.dp),
            colorFilter = ColorFilter.tint(tint)
        )
    }

    @Composable
    fun CommonDialog(
        modifier: Modifier = Modifier,
        text: String,
        titleIconPainter: Painter,
        onTitleIconClick: () -> Unit,
        content: (@Composable BoxScope.() -> Unit)? = null
    ) {
        val textColor = ComposeUiHelper.resolveThemeColor(R.attr.common_light_000000)
        // The 48 dp height matches the icon button's padded height, so the button fills the header
        // vertically.
        val mModifier = modifier
            .fillMaxWidth()
            .height(48.dp)
        ConstraintLayout(mModifier) {
            val (titleRow, divider, contentBox) = createRefs()
            // Title row fills the space left of the trailing content box
            Row(
                modifier = Modifier.constrainAs(titleRow) {
                    start.linkTo(parent.start)
                    // With fillToConstraints, the row's width is whatever lies between the parent
                    // start and 8 dp before the content box. A wider trailing slot therefore
                    // narrows the title area instead of overlapping it.
                    end.linkTo(contentBox.start, margin = 8.dp)
                    width = Dimension.fillToConstraints
                },
                verticalAlignment = Alignment.CenterVertically
            ) {
                TitleIconButton(painter = titleIconPainter, onClick = onTitleIconClick, tint = textColor)
                Text(text = text, color = textColor, fontSize = 16.sp, fontWeight = FontWeight.Medium)
            }
            // Only the bottom is linked, so the divider hugs the header's lower edge; its width
            // comes from fillMaxWidth inside CommonDivider.
            CommonDivider(Modifier.constrainAs(divider) {
                bottom.linkTo(parent.bottom)
            })
            // Linking both top and bottom to the parent centers the slot vertically within the 48
            // dp header, pinned to the end edge.
            Box(modifier = Modifier.constrainAs(contentBox) {
                end.linkTo(parent.end)
                top.linkTo(parent.top)
                bottom.linkTo(parent.bottom)
            }) {
                // With no content, the Box has no children and measures to zero size, so the title
                // row can extend to 8 dp from the end.
                if (content != null) {
                    content()
                }
            }
        }
    }
}
