/*
 * Draws the in-app browser's how-to-download card as a fixed-height rounded card whose Box stacks
 * three layers: a stretched background picture, a close icon pinned to the top end, and a column
 * with the login tip and an outlined action button. The card keeps no state of its own. The caller
 * decides visibility, and control leaves the card only through its two callbacks: the close icon
 * calls onDismissRequest and the outlined box calls howTo. The theme's primary colour tints both
 * the button's outline and its label.
 */
package app.download2

import androidx.compose.foundation.Image
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme.LocalAppColorScheme
import instagram.video.downloader.story.saver.ig.R

/**
 * The "how to download" card at the bottom of the in-app browser, as plain composables (the
 * compiled form is HowToDownloadDialog.kt with HowToCardContent.kt, which stay out of the build).
 */
object HowToDownloadDialog {

    /**
     * A card over the browser page: its background picture, a close button (onDismissRequest),
     * the login tip, and a bordered button with the page's how-to text (titleRes) that runs howTo.
     * Nothing is drawn while [visible] is false.
     */
    @Composable
    fun Content(
        visible: Boolean,
        titleRes: Int,
        modifier: Modifier,
        howTo: () -> Unit,
        onDismissRequest: () -> Unit,
    ) {
        // Returning before Card emits nothing, so a hidden card takes no room in the caller's
        // layout. The close icon only hides the card if the caller turns visible off in
        // onDismissRequest.
        if (!visible) return
        // The outer padding lies outside the card's 164dp height, and that height matches the
        // inner Box, so the background fills the card exactly.
        Card(
            modifier = modifier.padding(start = 16.dp, end = 16.dp, bottom = 12.dp).fillMaxWidth().height(164.dp),
            shape = RoundedCornerShape(16.dp),
            elevation = CardDefaults.cardElevation(2.dp),
        ) {
            val primary = LocalAppColorScheme.current.primary
            // Clipping to the card's 16dp radius keeps the stretched picture and the touch areas
            // inside the rounded corners.
            Box(Modifier.fillMaxWidth().height(164.dp).clip(RoundedCornerShape(16.dp))) {
                Image(
                    painterResource(R.drawable.browser_how_download_bg),
                    null,
                    Modifier.matchParentSize(),
                    contentScale = ContentScale.FillBounds,
                )
                // The 20dp icon spans 10dp to 30dp from the top, and the tip text starts at 32dp,
                // so the two never overlap.
                Image(
                    painterResource(R.drawable.ic_close),
                    "",
                    Modifier.align(Alignment.TopEnd).padding(top = 10.dp, end = 10.dp).size(20.dp)
                        .clickable { onDismissRequest() },
                )
                Column {
                    Text(
                        stringResource(R.string.browser_how_download_login_tip),
                        Modifier.padding(start = 16.dp, top = 32.dp, end = 16.dp),
                        fontSize = 15.sp,
                    )
                    // Padding comes before border and clickable, so both the outline and the touch
                    // area sit 16dp inside the card.
                    Box(
                        Modifier.padding(16.dp).fillMaxWidth()
                            .border(1.dp, primary, RoundedCornerShape(8.dp))
                            .height(40.dp)
                            .clickable { howTo() },
                    ) {
                        Text(
                            stringResource(titleRes),
                            Modifier.align(Alignment.Center),
                            color = primary,
                            fontSize = 15.sp,
                            fontWeight = FontWeight.SemiBold,
                        )
                    }
                }
            }
        }
    }
}
