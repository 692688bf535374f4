/*
 * Generic response wrapper with a nullable code and message and a payload of type T.
 */
package selnevia.instagram.video.downloader.photo.report.model

data class ResultModel<T>(
    val code: Int?,
    val message: String?,
    val data: T
)
