/*
 * Popup visibility flag paired with a cover URL; copyShow changes only the flag.
 */
package app.paywall.model

import app.ui.popup.ShowWithParams

data class ShowWithCoverUrl(
    override val show: Boolean,
    val coverUrl: String
) : ShowWithParams<ShowWithCoverUrl> {
    override fun copyShow(show: Boolean): ShowWithCoverUrl {
        return copy(show = show)
    }
}
