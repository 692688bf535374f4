/*
 * Holds three boolean flags named link, recommend and search, and @Keep preserves it.
 */
package selnevia.instagram.video.downloader.photo.data

import androidx.annotation.Keep

@Keep
data class RecommendUpListShowConfig(val link: Boolean, val recommend: Boolean, val search: Boolean)
