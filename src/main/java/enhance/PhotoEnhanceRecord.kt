/*
 * Value record of one enhance task; downloadUrl and savedUri may be null.
 */
package enhance

data class PhotoEnhanceRecord(
    val taskId: String,
    val inputUri: String,
    val createdAt: Long,
    val downloadUrl: String?,
    val savedUri: String?,
    val needCredits: Int
)
