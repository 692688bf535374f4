/*
 * Holds the clips part of a decoded post; if the original_sound_info key is absent, the property
 * stays null.
 */
package app.download2

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("selnevia.instagram.video.downloader.photo.js.ClipsMetadata")
data class ClipsMetadata(
    @SerialName("original_sound_info") val originalSoundInfo: OriginalSoundInfo? = null
)
