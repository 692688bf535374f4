/*
 * Draws a two-button bar in Compose and sends each tap to the fragment that owns the hosting view.
 * On a tap, the button looks up the DownloadContainerWrapper from the LocalView with findFragment.
 * It then calls performBatchAction on that fragment's contentFragment with an action code. The
 * lookup runs at click time, not during composition, so the bar must sit inside that fragment's
 * view tree when tapped. Otherwise findFragment throws instead of finding a fragment.
 */
package app.ui.actions

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material.icons.filled.Share
import androidx.compose.material3.Icon
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.fragment.app.findFragment
import instagram.video.downloader.story.saver.ig.R

/**
 * The bottom bar of the download list's selection mode (the container shows it while the list
 * is in selection mode): delete or share the checked files of the current page. It acts on the
 * DownloadContainerWrapper whose view holds it.
 */
@Composable
fun SlideBottomBar() {
    val view = LocalView.current
    // The 8 dp shadow elevation sets the bar apart from the content drawn above it.
    Surface(modifier = Modifier.fillMaxWidth(), shadowElevation = 8.dp) {
        // The row is a fixed 56 dp tall. SpaceEvenly leaves equal gaps at both edges and between
        // the two buttons.
        Row(
            modifier = Modifier.fillMaxWidth().height(56.dp),
            horizontalArrangement = Arrangement.SpaceEvenly,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            BatchActionButton(Icons.Filled.Delete, R.string.multi_delete) {
                // The delete button passes action code 0.
                view.findFragment<DownloadContainerWrapper>().contentFragment.performBatchAction(0)
            }
            BatchActionButton(Icons.Filled.Share, R.string.multi_share) {
                // The share button passes action code 2, so the two codes are not consecutive.
                view.findFragment<DownloadContainerWrapper>().contentFragment.performBatchAction(2)
            }
        }
    }
}

/**
 * One icon-and-label text button. The icon has no content description because the label beside it
 * already names the action, so accessibility services read only the label.
 */
@Composable
private fun BatchActionButton(icon: ImageVector, label: Int, onClick: () -> Unit) {
    TextButton(onClick = onClick) {
        Icon(icon, contentDescription = null)
        Spacer(Modifier.width(6.dp))
        Text(stringResource(label))
    }
}
