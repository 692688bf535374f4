/*
 * Holds one enhancement result, with its remote and saved locations, source input, follow-up
 * actions, media type and creation time; a null savedUri keeps it out of ResultListAdapter's
 * items.
 */
package app.download.results

import com.google.common.net.MediaType
import app.more.MoreAction

data class PhotoEnhanceResult(
    val taskId: String,
    val downloadUrl: String,
    val savedUri: String?,
    val inputUri: String,
    val moreActions: List<MoreAction>,
    val mediaType: MediaType,
    val createAt: Long,
) {
    /**
     * Labels the output PhotoEnhanceResultModel and lists every field.
     */
    override fun toString(): String {
        return "PhotoEnhanceResultModel(taskId=$taskId, downloadUrl=$downloadUrl, savedUri=$savedUri, inputUri=$inputUri, moreActions=$moreActions, mediaType=$mediaType, createAt=$createAt"
    }

}
