/*
 * Popup state carrying a show flag plus an optional festival-limit product config and SKU package,
 * both null by default.
 */
package app.paywall.model

import app.ui.popup.ShowWithParams
import selnevia.instagram.video.downloader.photo.purchase.ProductConfig

data class ShowWithSku(
    override val show: Boolean = false,
    val config: ProductConfig.FestivalLimitConfig? = null,
    val packageBean: SkuPackageBean? = null
) : ShowWithParams<ShowWithSku> {
    /**
     * Keeps config and package, changing only show.
     */
    override fun copyShow(show: Boolean): ShowWithSku = copy(show = show)
}
