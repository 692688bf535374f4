package app.paywall.model

import app.ui.popup.ShowWithParams

data class ShowWithCoverUrl(
    override val show: Boolean,
    val coverUrl: String
) : ShowWithParams {
    /**
     * copy keeps coverUrl, so toggling visibility never loses the cover.
     */
    override fun copyShow(show: Boolean): ShowWithParams {
        return copy(show = show)
    }
}
