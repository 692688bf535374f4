/*
 * A Compose bottom dialog with a banner ad area above a list of menu actions. The banner is built
 * by a FlipperAdView inside an AndroidView. That view is stored in a shared reference, so the
 * DisposableEffect can release it when the composable leaves. A load callback flips a state flag
 * that switches the banner's height between 72dp and 0. Each menu row reports its action's item
 * value to onMenuClick, and dividers separate the rows.
 */
package enhance.dialog

import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Divider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import ads.flipper.FlipperAdView
import ads.family.AdBannerInfo
import app.callbacks2.DialogStartSupplier
import app.dialog2.ComposeUiHelper
import app.drawable.DrawableResolver
import logging.AppLogger
import app.modifier.clipWithShape
import app.task.ui.BottomDialogDefaults as CustomBottomDialog
import app.more.MoreAction
import instagram.video.downloader.story.saver.ig.R
import kotlin.jvm.internal.Ref

/**
 * Bottom dialog with an ad banner on top and a list of menu actions below.
 */
@OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)
@Composable
fun MenuDialog(isPremium: Boolean, items: List<MoreAction>, onMenuClick: (Int) -> Unit, onClose: () -> Unit) {
    // The AndroidView factory fills this reference, and dispose reads it. It stays empty until the
    // factory runs.
    val flipperRef = Ref.ObjectRef<FlipperAdView>()

    // Keyed on Unit, the effect is set up once when entering composition and disposed once on
    // leaving.
    DisposableEffect(Unit) {
        AdDisposableEffect(flipperRef)
    }

    // The flag starts true, so 72dp is reserved for the banner until the load callback reports
    // false.
    val adContainer = remember { mutableStateOf(true) }

    // The content lambda ignores its first two parameters, and dismissAction is unused. Closing
    // goes through onClose.
    CustomBottomDialog(
        isPremium,
        { _, _, dismissAction ->
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(ComposeUiHelper.resolveThemeColor(R.attr.common_bg_dialog))
                    .clipWithShape(RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp))
                    .padding(top = 8.dp),
            ) {
                // Only the supplier instance is remembered; the log call itself runs on every
                // recomposition of this column.
                AppLogger.log(remember { DialogStartSupplier(1) })
                // The factory runs only when the view is created, but the height modifier re-reads
                // the adContainer state on each recomposition.
                AndroidView(
                    factory = { ctx ->
                        FrameLayout(ctx).apply {
                            background = DrawableResolver.getDrawable(context, R.drawable.bg_download_ad)
                            // The FrameLayout is passed as the container, together with a builder
                            // that turns each AdBannerInfo into a view and a loaded callback.
                            val flipper = FlipperAdView(
                                context, "ad_banner_download_dialog", this,
                                true,
                                { adInfo: AdBannerInfo ->
                                    val adView = AdBannerDialog(context, "ad_banner_download_dialog", "MoreDialog_Preview", adInfo, R.layout.layout_ad_dialog)
                                    val root = adView.contentView
                                    val tvName = root.findViewById<TextView>(R.id.tvName)
                                    val tvDesc = root.findViewById<TextView>(R.id.tvDesc)
                                    val tvInstall = root.findViewById<TextView>(R.id.tvInstall)
                                    tvName?.text = adInfo.title
                                    tvName.isSelected = true
                                    val description = adInfo.description
                                    // The description is shown only when it is non-null and
                                    // non-empty. Otherwise tvDesc keeps the visibility set in the
                                    // layout.
                                    if (!description.isNullOrEmpty()) {
                                        tvDesc.text = description
                                        tvDesc.visibility = View.VISIBLE
                                    }
                                    val buttonText = adInfo.buttonText
                                    // An empty or missing button text leaves the layout's default
                                    // label on tvInstall.
                                    if (!buttonText.isNullOrEmpty()) {
                                        tvInstall.text = buttonText
                                    }
                                    // This ad view is returned as the builder's result, so it is
                                    // the view the flipper displays for this ad.
                                    adView
                                },
                                { loaded: Boolean -> adContainer.value = loaded },
                            )
                            // Storing the flipper here lets AdDisposableEffect release it on
                            // dispose.
                            flipperRef.element = flipper
                        }
                    },
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(if (adContainer.value) 72.dp else 0.dp)
                        .padding(horizontal = 8.dp),
                )
                Spacer(modifier = Modifier.height(8.dp))
                // Dividers go only between rows; three items give two dividers, after index 0 and
                // 1. The click lambda is remembered per callback and item.
                items.forEachIndexed { index, item ->
                    SettingsItem(
                        itemModel = item,
                        onClick = remember(onMenuClick, item) { { onMenuClick(item.item) } },
                    )
                    if (index != items.lastIndex) {
                        Divider(thickness = 0.5.dp, color = ComposeUiHelper.resolveThemeColor(R.attr.common_divider))
                    }
                }
            }
        },
        onClose,
        true,
        true,
    )
}
