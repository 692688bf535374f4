/*
 * Shows a flipper ad in Compose. A remembered full-size FrameLayout is given to a remembered
 * FlipperAdView, which fills it with items built by HomeAdItemHandler. AndroidView only returns
 * that layout. A resume effect and a dispose effect, both keyed on the controller, drive the ad,
 * and disposal releases the controller.
 */
package home.ads

import android.content.Context
import android.view.ViewGroup
import android.widget.FrameLayout
import ads.flipper.FlipperAdView
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.viewinterop.AndroidView
import androidx.lifecycle.compose.LifecycleResumeEffect
import kotlin.jvm.internal.Ref

@Suppress("UNCHECKED_CAST")
@Composable
fun ValbeFenHomeItem(modifier: Modifier) {
    val context = LocalContext.current
    // Shared with the resume effect, which reads and updates it
    val hasFocus = Ref.ObjectRef<Boolean>()
    // The Ref itself is not remembered, so every recomposition creates a new one that starts at
    // false.
    hasFocus.element = remember { false }
    val adContainer = remember {
        FrameLayout(context).apply {
            layoutParams =
                ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        }
    }
    // Remembered so that one controller, bound to adContainer, survives recomposition. Kind 0
    // makes HomeAdItemHandler build each item as a ValbeFenView from the Context and the given
    // AdBannerInfo.
    val adController = remember {
        FlipperAdView(
            context,
            "ad_icon_home_frequently",
            adContainer,
            false,
            HomeAdItemHandler(context, 0) as (ads.family.AdBannerInfo) -> valbefen.ValbeFenView,
        )
    }
    // The factory ignores the Context it receives and returns the remembered container, so the
    // views the controller places stay attached.
    AndroidView(
        modifier = modifier,
        factory = { _: Context -> adContainer },
        update = NoOpFrameLayoutAction(),
    )
    LifecycleResumeEffect(
        key1 = adController,
        effects = ValbeFenResumeEffect(adController, hasFocus),
    )
    // Because adController is remembered, this key stays the same and release runs only when the
    // item leaves the composition.
    DisposableEffect(
        key1 = adController,
        effect = ValbeFenDisposableEffect(adController),
    )
}
