/*
 * An immutable value describing one video export task, in which savedUri may be null.
 */
package video.export

data class VideoExportRecord(
    val taskId: String,
    val inputUri: String,
    val savedUri: String?,
    val createAt: Long,
    val needCredits: Int
)
