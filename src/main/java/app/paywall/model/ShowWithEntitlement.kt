/*
 * Popup state holding a show flag and optional web-order entitlements, by default hidden with no
 * list.
 */
package app.paywall.model

import app.ui.popup.ShowWithParams
import com.synerix.android.purchase2.shop.webpay.data.WebOrderEntitlement

data class ShowWithEntitlement(
    override val show: Boolean = false,
    val entitlements: List<WebOrderEntitlement>? = null
) : ShowWithParams<ShowWithEntitlement> {
    /**
     * Keeps the entitlement list and changes only show.
     */
    override fun copyShow(show: Boolean): ShowWithEntitlement = copy(show = show)
}
