/*
 * Gives every ad this controller loads a fresh callback from newCallback, so each ad keeps its own
 * show, placement and network state.
 */
package app.ads.fullscreen

import ad.core.Ad
import ad.core.AdController
import ad.core.AdEntityInfo
import ads.manager.AdManagerBase
import android.content.Context

abstract class FullScreenAdLoader<T: FullScreenAd>(context: Context, adEntityInfo: AdEntityInfo, adManager: AdManagerBase) :
    AdController<T>(context, adEntityInfo, adManager) {

    abstract fun newCallback(): FullScreenCallback

    final override fun onAdLoaded(ad: T) {
        (ad as FullScreenAd).setCallback(newCallback())
    }
}
