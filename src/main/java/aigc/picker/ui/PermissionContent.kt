/*
 * Draws the gallery permission card: a close button in the top end corner over a centered column
 * holding an illustration, a title, a description and an action button. When canRequestPermission
 * is false, it adds the rationale block and labels the button for settings instead of allowing.
 * Both labels call onAllow, so the caller decides the action. Colors and text styles come from the
 * passed scheme and typography.
 */
package aigc.picker.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import aigc.clickableOf
import app.core.ScreenMetrics
import androidx.compose.ui.draw.clip
import instagram.video.downloader.story.saver.ig.R
import localization.localizedString
import app.theme.AppColorScheme
import app.theme.AppTypography
import widget.AppButton
import widget.AppIcon

@Composable
fun PermissionContent(
    colors: AppColorScheme,
    onClose: () -> Unit,
    canRequestPermission: Boolean,
    onAllow: () -> Unit,
    typography: AppTypography
) {
    // Clipping before the background keeps the surface color inside the 16dp rounded corners; the
    // width comes from ScreenMetrics rather than from the parent.
    Box(
        modifier = Modifier
            .width(ScreenMetrics.contentWidthDp.dp)
            .wrapContentHeight()
            .clip(RoundedCornerShape(16.dp))
            .background(colors.surface)
    ) {
        // Box stacks its children, so the icon sits in the top end corner beside the column's
        // first spacer instead of taking part in the column's layout.
        AppIcon(
            clickableOf(
                Modifier.align(Alignment.TopEnd).padding(top = 12.dp, end = 12.dp),
                onClick = { onClose() }
            ),
            painterResource(R.drawable.ic_common_black_close)
        )

        Column(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .padding(horizontal = 24.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Spacer(Modifier.height(16.dp))
            // A null content description marks the illustration as decorative for accessibility.
            Image(
                painterResource(R.drawable.img_aigc_gallery_permission_unlock),
                null,
                Modifier.size(100.dp)
            )
            Spacer(Modifier.height(16.dp))

            Column(Modifier.fillMaxWidth()) {
                // Title and description are start aligned even though the outer column centers its
                // children.
                Text(
                    localizedString(R.string.gallery_permission_title),
                    Modifier.fillMaxWidth(),
                    color = colors.textPrimary,
                    textAlign = TextAlign.Start,
                    style = typography.title
                )
                Spacer(Modifier.height(8.dp))
                Text(
                    localizedString(R.string.gallery_permission_description),
                    Modifier.fillMaxWidth(),
                    color = colors.textSecondary,
                    textAlign = TextAlign.Start,
                    style = typography.body
                )

                // Without a system prompt the user has to go to the settings
                if (canRequestPermission.not()) {
                    Spacer(Modifier.height(8.dp))
                    // RationaleDialogContent gets the same typography and colors, so the added
                    // text matches the rest of the card.
                    RationaleDialogContent(typography, colors)
                }
            }

            Spacer(Modifier.height(24.dp))

            // Clipping to 12dp rounds the full-width button inside the column's 24dp side padding.
            AppButton(
                modifier = Modifier.fillMaxWidth().clip(RoundedCornerShape(12.dp)),
                text = localizedString(
                    if (canRequestPermission) R.string.allow_the_permission else R.string.settings
                ),
                backgroundColor = colors.primary,
                textColor = Color.White,
                onClick = { onAllow() }
            )

            Spacer(Modifier.height(24.dp))
        }
    }
}
