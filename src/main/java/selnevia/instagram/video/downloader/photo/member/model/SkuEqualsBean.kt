/*
 * Pairs an integer value with placeholder text, both non-null.
 */
package selnevia.instagram.video.downloader.photo.member.model

import androidx.annotation.Keep

@Keep
data class SkuEqualsBean(
    val preValueInt: Int,
    val placeholderContent: String
)
