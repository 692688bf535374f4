/*
 * Serializable audio metadata mapped from snake_case JSON keys; every field is optional and
 * defaults to null when its key is absent.
 */
package app.download2

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("selnevia.instagram.video.downloader.photo.js.OriginalSoundInfo")
data class OriginalSoundInfo(
    @SerialName("audio_asset_id")
    val audioAssetId: String? = null,
    @SerialName("original_audio_title")
    val originalAudioTitle: String? = null,
    @SerialName("ig_artist")
    val artist: Artist? = null,
)
