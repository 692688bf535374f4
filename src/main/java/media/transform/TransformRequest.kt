/*
 * Describes one mux job, keyed by its source paths.
 */
package media.transform

import java.io.File
import content.ParseInput

data class TransformRequest(
    val videoFile: File,
    val audioFile: File?,
    val destFile: File
) : ParseInput {
    override fun key(): String {
        // The audio path is added after a dash only when present and non-empty. "/v.mp4" with
        // "/a.aac" gives "/v.mp4-/a.aac", and with no audio just "/v.mp4".
        val audioKey = audioFile?.path?.takeIf { it.isNotEmpty() }?.let { "-$it" }.orEmpty()
        return videoFile.path + audioKey
    }
}
