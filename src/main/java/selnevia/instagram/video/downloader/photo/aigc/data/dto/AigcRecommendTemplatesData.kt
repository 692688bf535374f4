/*
 * Pairs an optional recommended module record with an optional trending module record.
 */
package selnevia.instagram.video.downloader.photo.aigc.data.dto

import java.io.Serializable

data class AigcRecommendTemplatesData(
    val recommendModule: AigcModuleRecord? = null,
    val trendingModule: AigcModuleRecord? = null
) : Serializable
