/*
 * Shows a banner ad in Compose by hosting a remembered FrameLayout through AndroidView. The
 * factory puts a BannerAdContainer into that layout as its only child. The resume effect binds and
 * resumes the ad, its pause result pauses it, and the dispose effect empties the layout. Every
 * effect finds the container through findBannerContainer.
 */
package home.ads

import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.viewinterop.AndroidView
import androidx.lifecycle.compose.LifecycleResumeEffect
import ads.banner2.BannerAd
import com.synerix.android.basead3.ad.banner.BannerAdContainer

@Composable
fun ComposeBanner(
    modifier: Modifier,
    bannerAd: BannerAd?,
    callback: ((Boolean) -> Unit)?,
) {
    // With no ad, nothing is composed and no effect is registered.
    if (bannerAd == null) return
    val context = LocalContext.current
    // The layout is remembered so the factory, the resume effect and the dispose effect all work
    // on the same instance across recompositions.
    val layout = remember {
        FrameLayout(context).apply {
            layoutParams =
                ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
    }
    AndroidView(
        modifier = modifier,
        factory = BannerContainerInitializer(layout),
        update = NoOpFrameLayoutListener(),
    )
    // Keyed on bannerAd, so a new ad restarts the resume effect, which binds it.
    LifecycleResumeEffect(
        key1 = bannerAd,
        effects = BannerResumeEffect(layout, bannerAd, callback),
    )
    DisposableEffect(key1 = layout, effect = BannerDisposableEffect(layout))
}

/**
 * Returns null for a null or empty layout, or when the first child is not a BannerAdContainer.
 */
internal fun FrameLayout?.findBannerContainer(): BannerAdContainer? {
    return this?.takeIf { it.childCount != 0 }?.getChildAt(0)?.let { it as? BannerAdContainer }
}
