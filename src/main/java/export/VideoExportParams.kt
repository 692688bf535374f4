package export

import app.download.results.VideoEffect
import java.io.Serializable

/**
 * What the video enhance page hands the exporting page: the video and the filter chosen for it
 * (none keeps the original look).
 */
data class VideoExportParams(
    val videoUri: String,
    val effect: VideoEffect?,
) : Serializable {
    /** The video to export. */
    val path: String
        get() = videoUri
}
