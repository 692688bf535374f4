/*
 * Draws the link offer from view-model state. On entry the URL goes to LinkParseViewModel.show,
 * which works out whether a login is needed, and the confirm button follows that flag. The dialog
 * only raises callbacks: the caller does the parsing, the login, the Instagram opening and the
 * dismissal, and decides when the dialog leaves the composition.
 */
package linkparse

import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.theme.LocalAppColorScheme
import instagram.video.downloader.story.saver.ig.R

/**
 * Offers a pasted or shared link: download it, or log in first when it needs a session; Instagram
 * can be opened instead. [source] tells where the link came from.
 */
@Composable
fun LinkParseDialog(
    url: String,
    source: String,
    onParse: () -> Unit,
    onLogin: () -> Unit,
    onOpenInstagram: () -> Unit,
    onDismiss: () -> Unit,
    viewModel: LinkParseViewModel,
) {
    val colors = LocalAppColorScheme.current
    // Keyed on url, so show reruns only when a different link arrives and not on every
    // recomposition.
    LaunchedEffect(url) {
        viewModel.show(url)
    }
    // Collected with the lifecycle, so a login that finishes while the screen is stopped shows
    // once it restarts, and the button switches back to download.
    val loginRequired by viewModel.loginRequired.collectAsStateWithLifecycle()
    AlertDialog(
        onDismissRequest = onDismiss,
        containerColor = colors.dialogBg,
        title = {
            Text(text = stringResource(R.string.detect_family_link, "Instagram"), color = colors.mainText)
        },
        text = {
            Text(text = url, color = colors.subTextColor, maxLines = 3, overflow = TextOverflow.Ellipsis)
        },
        confirmButton = {
            if (loginRequired) {
                TextButton(onClick = onLogin) {
                    Text(text = stringResource(R.string.login_instagram), color = colors.primary)
                }
            } else {
                TextButton(onClick = onParse) {
                    Text(text = stringResource(R.string.download), color = colors.primary)
                }
            }
        },
        dismissButton = {
            TextButton(onClick = onOpenInstagram) {
                Text(text = stringResource(R.string.open_ins), color = colors.subTextColor)
            }
        },
    )
}
