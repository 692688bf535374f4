package selnevia.instagram.video.downloader.photo.member.center

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import app.membercenter.ui.PremiumFeature

/**
 * One tile of the member center's statistics grid: what the membership has done for the user so
 * far, e.g. "Remove ads: 12 times".
 */
data class MemberDataBean(
    val type: PremiumFeature,
    @DrawableRes val background: Int,
    @DrawableRes val icon: Int,
    @StringRes val title: Int,
    /** The count, as text. */
    val desc: String,
    /** The unit after the count. */
    @StringRes val desc2: Int,
)
