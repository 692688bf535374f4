package selnevia.instagram.video.downloader.photo.member.model

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

/**
 * One feature of the membership in the member center's list. [key] names the feature's own page,
 * null for a feature that has none.
 */
data class VipFeatureBean(
    val key: String?,
    @DrawableRes val icon: Int,
    @StringRes val text: Int,
    /** The values [text] is formatted with. */
    val args: List<Any> = emptyList(),
)
