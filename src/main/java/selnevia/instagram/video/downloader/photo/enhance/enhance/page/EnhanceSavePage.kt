/*
 * Builds, in Compose, the page shown after an enhanced result is saved. EnhanceSavePage stacks its
 * parts top to bottom: a 48dp bar, a preview box that takes all the height left over, two option
 * rows, a divider and a row of share targets. Every action goes back to the EnhanceSaveActivity
 * passed in (finish, its media picker launcher, setWallpaper) or to handlers built once for each
 * activity and file URI. OptionRow and ShareItem are private building blocks that take only an
 * icon, a label and a click callback. All colors come from theme attributes, so the page follows
 * the current skin.
 */
package selnevia.instagram.video.downloader.photo.enhance.enhance.page

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.dialog2.ComposeUiHelper.resolveThemeColor as attrColor
import app.download.EventAgent
import app.enhance2.EnhanceSaveOpenPreviewAction
import app.enhance2.NumberBadge
import app.enhance2.ShareClickHandler
import app.share.ShareTarget
import coil.compose.rememberAsyncImagePainter
import instagram.video.downloader.story.saver.ig.R
import selnevia.instagram.video.downloader.photo.purchase.PurchaseManager
import selnevia.instagram.video.downloader.photo.purchase.ui.credits.CreditsPurchaseActivity
import util.appImageLoader
import widget.CloseIcon

/**
 * The page after a save: a bar with close, "saved to album" and the user's credits; the saved
 * media (a tap opens the full preview, a video shows a play mark); then enhance another, set as
 * wallpaper, and share to Instagram, WhatsApp or another app.
 */
@Composable
fun EnhanceSavePage(fileUri: String, source: String, activity: EnhanceSaveActivity) {
    // Collected as state, so the badge recomposes each time the billing state flow emits. The page
    // reads PurchaseManager directly and hands the value to NumberBadge unchanged.
    val credits by PurchaseManager.billingState().collectAsState()
    // Keyed on activity and fileUri, so recompositions reuse the same handler object. It is
    // rebuilt only when the page shows another file or belongs to another activity.
    val onPreview = remember(activity, fileUri) { EnhanceSaveOpenPreviewAction(activity, fileUri) }
    val onShare = remember(activity, fileUri) { ShareClickHandler(activity, fileUri) }
    // Read once and shared by the close icon and the title, so both change together with the theme
    // attribute.
    val textColor = attrColor(R.attr.common_light_000000)
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(attrColor(R.attr.ai_bg_save_content)),
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .height(48.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            CloseIcon(
                modifier = Modifier
                    .size(48.dp)
                    .clickable { activity.finish() },
                tint = textColor,
            )
            // weight(1f) gives the title all the width left between the 48dp close icon and the
            // badge, which pushes the badge to the right edge.
            Text(
                text = stringResource(R.string.saved_to_album),
                modifier = Modifier.weight(1f),
                color = textColor,
                fontSize = 17.sp,
                fontWeight = FontWeight.Medium,
            )
            // A tap on the credits badge first logs the click with the activity's analytics
            // parameters, then opens the credits purchase page with the "ai_enhance" entry.
            NumberBadge(Modifier.padding(end = 16.dp), credits) {
                EventAgent.logEvent("enhance_save_click_count", activity.analyticsParams)
                CreditsPurchaseActivity.start(activity, "ai_enhance")
            }
        }
        // weight(1f) gives the preview all the height that the bar and the rows below do not use.
        // clip comes before background and clickable, so both the fill and the touch ripple follow
        // the 12dp corners.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .weight(1f)
                .padding(16.dp)
                .clip(RoundedCornerShape(12.dp))
                .background(attrColor(R.attr.ai_bg_save))
                .clickable { onPreview() },
            contentAlignment = Alignment.Center,
        ) {
            // ContentScale.Fit keeps the whole media visible inside the box, with the box
            // background showing around it. The image is loaded through appImageLoader() rather
            // than Coil's default loader.
            Image(
                painter = rememberAsyncImagePainter(model = fileUri, imageLoader = appImageLoader()),
                contentDescription = null,
                modifier = Modifier.fillMaxSize(),
                contentScale = ContentScale.Fit,
            )
            // Any source other than exactly "photo" counts as a video and gets the centered 48dp
            // play mark. For example, "video" shows the mark and "photo" does not.
            if (source != "photo") {
                Image(
                    painter = painterResource(R.mipmap.ic_play_video_enhance),
                    contentDescription = null,
                    modifier = Modifier.size(48.dp),
                )
            }
        }
        OptionRow(R.drawable.ai_enhance_magic, R.string.enhance_another) {
            // Lets the user pick a new image or video. The result goes to the activity's launcher
            // callback, not to this page.
            activity.pickMediaLauncher.launch(arrayOf("image/*", "video/*"))
        }
        OptionRow(R.drawable.ic_wallpaper_shadow, R.string.set_wallpaper_tips) {
            activity.setWallpaper(fileUri)
        }
        HorizontalDivider(
            modifier = Modifier.padding(horizontal = 16.dp),
            thickness = 0.5.dp,
            color = attrColor(R.attr.common_divider),
        )
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp, vertical = 12.dp),
            horizontalArrangement = Arrangement.SpaceEvenly,
        ) {
            // Each share button passes its target to the one remembered handler, which already
            // holds the file URI.
            ShareItem(R.drawable.share_ic_instagram, R.string.instagram) { onShare(ShareTarget.INSTAGRAM) }
            ShareItem(R.drawable.share_ic_whatsapp, R.string.whatsapp) { onShare(ShareTarget.WHATSAPP) }
            ShareItem(R.drawable.share_ic_more, R.string.see_more) { onShare(ShareTarget.MORE) }
        }
        Spacer(modifier = Modifier.height(16.dp))
    }
}

@Composable
private fun OptionRow(iconRes: Int, labelRes: Int, onClick: () -> Unit) {
    // The first padding spaces the rows apart outside the rounded card. The padding after
    // clickable sits inside the card, so the touch area covers the whole card, including its inner
    // margin.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp, vertical = 6.dp)
            .clip(RoundedCornerShape(12.dp))
            .background(attrColor(R.attr.ai_bg_save_item))
            .clickable(onClick = onClick)
            .padding(horizontal = 16.dp, vertical = 14.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Tinted with the text color, so the icon matches the label whatever color it is drawn in.
        Image(
            painter = painterResource(iconRes),
            contentDescription = null,
            modifier = Modifier.size(24.dp),
            colorFilter = ColorFilter.tint(attrColor(R.attr.common_light_000000)),
        )
        Spacer(modifier = Modifier.width(12.dp))
        Text(
            text = stringResource(labelRes),
            color = attrColor(R.attr.common_light_000000),
            fontSize = 15.sp,
            fontWeight = FontWeight.Medium,
        )
    }
}

@Composable
private fun ShareItem(iconRes: Int, labelRes: Int, onClick: () -> Unit) {
    // The whole column, icon and label together, is the touch target.
    Column(
        modifier = Modifier.clickable(onClick = onClick),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // A 22dp corner radius on a 44dp square clips the icon to a circle.
        Image(
            painter = painterResource(iconRes),
            contentDescription = null,
            modifier = Modifier
                .size(44.dp)
                .clip(RoundedCornerShape(22.dp)),
        )
        Spacer(modifier = Modifier.height(6.dp))
        Text(
            text = stringResource(labelRes),
            color = attrColor(R.attr.common_light_000000),
            fontSize = 12.sp,
        )
    }
}
