package selnevia.instagram.video.downloader.photo.aigc.data.dto

import java.io.Serializable

/**
 * Same paging shape as AigcMivoViaModuleData, but every field has a default.
 */
data class AigcCategoryRecordData(
    val pageIndex: Int = 0,
    val pageSize: Int = 0,
    val total: Int = 0,
    val records: List<AigcDisplayTemplate>? = null
) : Serializable
