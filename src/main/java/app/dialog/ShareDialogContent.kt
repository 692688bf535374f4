/*
 * Builds the Compose share dialog. ShareDialogContent wraps ShareSheet in the dialog's theme and
 * wires the sheet's callbacks to the dialog. ShareSheet lays out the header, the preview and a row
 * of three targets, each drawn by ShareTargetOption over ShareOption. PreviewImage embeds an
 * ImageView that ImageLoadLambda makes for the first shared uri. Taps travel upward as ShareTarget
 * values to onAction, and only the interaction sources and the loader lambda are remembered
 * between compositions.
 */
package app.dialog

import android.net.Uri
import android.widget.ImageView
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import app.core.ScreenMetrics
import app.home.ImageLoadLambda
import app.share.ShareTarget
import app.theme.AppTheme
import app.theme.LocalAppColorScheme
import instagram.video.downloader.story.saver.ig.R
import share.ShareRequest

/**
 * The share dialog's content, in the dialog's colour scheme: the share sheet of its request.
 * The close button dismisses the dialog; a target goes to ShareOptionHandler, which logs it and
 * starts the share.
 */
@Composable
fun ShareDialogContent(dialog: ShareDialogFragment) {
    // ShareSheet has to run inside this wrapper, because its colours come from
    // LocalAppColorScheme.current.
    AppTheme.ProvideAppTheme(dialog.contentLambda) {
        // A new ShareOptionHandler is built for every tap and given the whole dialog. Closing goes
        // through dismissSafely.
        ShareSheet(
            request = dialog.shareRequest,
            onDismiss = { dialog.dismissSafely() },
            onAction = { target -> ShareOptionHandler(dialog).invoke(target) },
        )
    }
}

/**
 * Bottom share sheet with a header (title and close button), a preview box sized from screen
 * width, and a row of three share targets (WhatsApp, Instagram, more).
 */
@Composable
fun ShareSheet(request: ShareRequest, onDismiss: () -> Unit, onAction: (ShareTarget) -> Unit) {
    val colors = LocalAppColorScheme.current
    // Used for the top corners of the sheet and for the space under the targets.
    val cornerRadius = 24.dp
    // The sheet stacks a 48dp header, the preview (228dp on a 360dp-wide screen, scaling with
    // width, so about 260dp at 411dp), an 8dp gap, the 96dp target row and 24dp of bottom space.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .background(colors.dialogBg, RoundedCornerShape(topStart = cornerRadius, topEnd = cornerRadius)),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Header row: title and a 48 by 48 close button
        Row(
            modifier = Modifier.fillMaxWidth().height(48.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // weight(1f) gives the title all the width that the 48dp close button and the 5dp
            // spacer leave, for example 360 - 53 = 307dp on a 360dp-wide sheet.
            Text(
                text = stringResource(R.string.share_to),
                modifier = Modifier.weight(1f).padding(horizontal = 16.dp),
                textAlign = TextAlign.Start,
                style = TextStyle(color = colors.mainText, fontSize = 16.sp, fontWeight = FontWeight.SemiBold, lineHeight = 24.sp),
            )
            // The 12dp padding inside the 48dp size leaves a 24dp icon but keeps the full 48dp
            // touch area. indication = null turns off the ripple.
            Image(
                painter = painterResource(R.drawable.common_ic_close_grey),
                contentDescription = "Close",
                modifier = Modifier
                    .size(48.dp)
                    .padding(12.dp)
                    .clickable(interactionSource = remember { MutableInteractionSource() }, indication = null, onClick = onDismiss),
            )
            Spacer(modifier = Modifier.width(5.dp).fillMaxHeight())
        }

        // Preview of the first shared item; with no uri the box keeps its height and stays empty.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height((228f * ScreenMetrics.screenWidthDp / 360).dp),
        ) {
            // A null uri list and an empty one both make firstOrNull return null, so no preview
            // view is created.
            val uri: Uri? = request.uris?.firstOrNull()
            if (uri != null) {
                PreviewImage(uri, Modifier.fillMaxSize())
            }
        }

        // Row of share targets, with the same space before the first and after the last
        Spacer(modifier = Modifier.height(8.dp))
        // The three targets each take weight 1f, so they split the width left after the two 18dp
        // edge spacers. A 360dp width gives (360 - 36) / 3 = 108dp each.
        Row(
            modifier = Modifier.fillMaxWidth().height(96.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            val edgeSpace = 18.dp
            Spacer(modifier = Modifier.width(edgeSpace))
            ShareTargetOption(R.drawable.share_ic_whatsapp, R.string.whatsapp) { onAction(ShareTarget.WHATSAPP) }
            ShareTargetOption(R.drawable.share_ic_instagram, R.string.instagram) { onAction(ShareTarget.INSTAGRAM) }
            ShareTargetOption(R.drawable.share_ic_more, R.string.see_more) { onAction(ShareTarget.MORE) }
            Spacer(modifier = Modifier.width(edgeSpace))
        }
        Spacer(modifier = Modifier.height(cornerRadius))
    }
}

/**
 * This is an extension on RowScope so that weight(1f) is available. Each option remembers its own
 * interaction source, and its click shows no ripple.
 */
@Composable
private fun RowScope.ShareTargetOption(iconRes: Int, labelRes: Int, onClick: () -> Unit) {
    ShareOption(
        iconRes,
        labelRes,
        Modifier
            .weight(1f)
            .clickable(interactionSource = remember { MutableInteractionSource() }, indication = null, onClick = onClick),
    )
}

/** One share target: its icon, and its label in the space left below. */
@Composable
fun ShareOption(iconRes: Int, labelRes: Int, modifier: Modifier) {
    val colors = LocalAppColorScheme.current
    // Inside the 96dp row, the 12dp top padding, the 32dp icon and the 6dp gap leave 46dp, which
    // the label's weight takes. Center arrangement therefore has no free space to share, and the
    // icon sits at the top.
    Column(
        modifier = modifier.fillMaxSize().padding(top = 12.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Image(
            painter = painterResource(iconRes),
            contentDescription = null,
            modifier = Modifier.size(32.dp),
            contentScale = ContentScale.FillBounds,
        )
        Spacer(modifier = Modifier.height(6.dp))
        Text(
            text = stringResource(labelRes),
            modifier = Modifier.weight(1f, fill = true).fillMaxSize(),
            style = TextStyle(color = colors.mainText, fontSize = 11.sp, fontWeight = FontWeight.Medium, lineHeight = 12.sp),
        )
    }
}

/** The shared image, loaded by Glide into a plain ImageView with rounded corners. */
@Composable
fun PreviewImage(uri: Uri, modifier: Modifier) {
    // remember keyed on uri keeps the same loader lambda across recompositions and makes a new one
    // only when the uri changes. The 1 is passed on as it stands.
    val factory = remember(uri) { ImageLoadLambda(uri, 1) }
    // The factory's result is cast to ImageView, so the loader has to return one, or the cast
    // throws ClassCastException.
    AndroidView(factory = { context -> factory.invoke(context) as ImageView }, modifier = modifier)
}
