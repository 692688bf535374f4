package selnevia.instagram.video.downloader.photo.member.model

import androidx.annotation.StringRes

/**
 * The membership's expiry line: [descRes] formatted with [extraDesc] (the date).
 */
data class MemberExpiresBean(
    @StringRes val descRes: Int,
    val extraDesc: String,
)
