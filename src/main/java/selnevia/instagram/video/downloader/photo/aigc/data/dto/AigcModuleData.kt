/*
 * One page of module records from a paged response, with position, size and total counters.
 */
package selnevia.instagram.video.downloader.photo.aigc.data.dto

import java.io.Serializable

data class AigcModuleData(
    val pageIndex: Int = 0,
    val pageSize: Int = 0,
    val total: Int = 0,
    val records: List<AigcModuleRecord>? = null
) : Serializable
