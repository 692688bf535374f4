/*
 * Passes each visibility change from the bound banner to the optional callback, and ignores it
 * when the callback is null.
 */
package home.ads

import ads.banner2.BannerAdBase

internal class BannerVisibilityCallback(private val callback: ((Boolean) -> Unit)?) : BannerAdBase() {
    override fun onVisibilityChanged(visible: Boolean) {
        callback?.invoke(visible)
    }
}
