package home.ads

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusState
import ads.family.AdBannerInfo
import valbefen.ValbeFenView
import instagram.video.downloader.story.saver.ig.R

internal class HomeAdItemHandler(
    val target: Any,
    val kind: Int,
) : (Any) -> Any {
    /**
     * Kind 0 builds a ValbeFenView from a Context target and AdBannerInfo; any other kind stores
     * isFocused into a MutableState target. Mismatched types throw ClassCastException.
     */
    override fun invoke(p1: Any): Any {
        return when (kind) {
            0 -> ValbeFenView(
                target as Context,
                "ad_icon_home_frequently",
                "HomeFrequently",
                p1 as AdBannerInfo,
                R.layout.layout_home_icon_ad_item,
            )

            else -> {
                @Suppress("UNCHECKED_CAST")
                (target as MutableState<Boolean>).value =
                    (p1 as FocusState).isFocused
                Unit
            }
        }
    }
}
