/*
 * Shows the invalid-link dialog as Compose UI, driven entirely by the shared flag
 * ParseStateHolder.invalidUrlDialogVisible. The dialog composable collects that flag and draws
 * nothing while it is false, and both the dismiss request and the close icon set it back to false.
 * The card offers a button that opens Instagram and a link that asks ParseStateHolder to show the
 * tutorial. The JvmName annotation makes JVM callers see these functions on the class
 * ParseDialogContentKt.
 */
@file:JvmName("ParseDialogContentKt")

package app.callbacks

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.BasicAlertDialog
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.DialogProperties
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.state.ParseStateHolder
import app.theme.LocalAppColorScheme
import app.ui.modifier.throttleClickable
import app.ui.components.PrimaryButton
import app.util.openInstagram
import instagram.video.downloader.story.saver.ig.R

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun InvalidUrlDialog() {
    // Collecting with the lifecycle means updates are only observed while the host is at least
    // started; the current value is read again on each recomposition.
    val visible = ParseStateHolder.invalidUrlDialogVisible.collectAsStateWithLifecycle().value
    if (!visible) return
    // Platform default width is turned off so the card's own fillMaxWidth and 24dp side padding
    // set its width, and decorFitsSystemWindows false lets the dialog window draw behind the
    // system bars.
    BasicAlertDialog(
        onDismissRequest = { ParseStateHolder.invalidUrlDialogVisible.value = false },
        properties = DialogProperties(usePlatformDefaultWidth = false, decorFitsSystemWindows = false),
    ) {
        InvalidUrlContent()
    }
}

@Composable
fun InvalidUrlContent() {
    val colors = LocalAppColorScheme.current
    val context = LocalContext.current
    // Padding is applied before background, so the 24dp side margins sit outside the rounded card
    // rather than inside it.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 24.dp)
            .background(colors.cardBackground, RoundedCornerShape(24.dp)),
    ) {
        Spacer(Modifier.height(12.dp))
        // The close icon hides the dialog by clearing the same flag as onDismissRequest;
        // align(End) pushes it to the right edge of the column, and its ripple is turned off.
        Icon(
            painter = painterResource(R.drawable.ic_close_white),
            contentDescription = null,
            modifier = Modifier
                .padding(end = 12.dp)
                .size(24.dp)
                .throttleClickable(ripple = false) {
                    ParseStateHolder.invalidUrlDialogVisible.value = false
                }
                .align(Alignment.End),
            tint = colors.mainIcon,
        )
        Text(
            text = stringResource(R.string.invalid_url_desc),
            modifier = Modifier
                .padding(horizontal = 24.dp)
                .fillMaxWidth()
                .wrapContentSize(Alignment.Center),
            color = colors.mainText,
            fontSize = 15.sp,
            fontWeight = FontWeight.Normal,
            textAlign = TextAlign.Center,
        )
        Spacer(Modifier.height(12.dp))
        // FillWidth scales the guide image to the card width minus 20dp on each side while keeping
        // its aspect ratio, so its height follows the drawable.
        Image(
            painter = painterResource(R.drawable.guide_reels_method_1_step_1),
            contentDescription = null,
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 20.dp),
            contentScale = ContentScale.FillWidth,
        )
        Spacer(Modifier.height(24.dp))
        // The button only opens Instagram; it does not clear the visibility flag, so the dialog
        // stays until it is dismissed.
        PrimaryButton(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 24.dp),
            text = stringResource(R.string.open_instagram_copy_link),
            fontSize = 17.sp,
            fontWeight = FontWeight.SemiBold,
            onClick = { openInstagram(context) },
        )
        Spacer(Modifier.height(4.dp))
        // throttleClickable comes first in the chain, so the whole padded row, including the 24dp
        // sides and 16dp above and below, takes the tap that opens the tutorial.
        Text(
            text = stringResource(R.string.view_more_tutorials),
            modifier = Modifier
                .throttleClickable { ParseStateHolder.showTutorial() }
                .padding(horizontal = 24.dp)
                .fillMaxWidth()
                .wrapContentSize(Alignment.Center)
                .padding(vertical = 16.dp),
            color = colors.mainText,
            fontSize = 15.sp,
            fontWeight = FontWeight.Light,
            textAlign = TextAlign.Center,
        )
        Spacer(Modifier.height(8.dp))
    }
}
