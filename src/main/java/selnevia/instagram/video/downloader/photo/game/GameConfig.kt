/*
 * Serializable settings with a jump URL, start count, source and nested parse info.
 */
package selnevia.instagram.video.downloader.photo.game

import androidx.annotation.Keep

import java.io.Serializable

@Keep
data class GameConfig(
    val jumpUrl: String?,
    val startTimes: Int?,
    val froms: String?,
    val parseInfo: ParseGameInfo?
) : Serializable {

    fun isValid(): Boolean {
        // A null start count counts as zero and fails the check.
        return (startTimes ?: 0) > 0 && !jumpUrl.isNullOrEmpty()
    }
}
