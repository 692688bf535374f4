/*
 * Serves as the banner's dispose result: it logs, then removes every child of the shared layout.
 * Null or empty layouts are skipped.
 */
package home.ads

import android.widget.FrameLayout
import androidx.compose.runtime.DisposableEffectResult
import logging.AppLogger

internal class BannerLayoutCleaner(private val layout: FrameLayout?) : DisposableEffectResult {
    override fun dispose() {
        AppLogger.tag("ComposeBanner")
        AppLogger.log(BannerDisposeLogger)
        // Any exception thrown while removing views is swallowed.
        runCatching {
            layout?.takeIf { it.childCount != 0 }?.removeAllViews()
        }
    }
}
