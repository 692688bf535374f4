/*
 * Holds one page of display templates plus paging counts; records may be null.
 */
package selnevia.instagram.video.downloader.photo.aigc.data.dto

import java.io.Serializable

data class AigcMivoViaModuleData(
    val pageIndex: Int,
    val pageSize: Int,
    val total: Int,
    val records: List<AigcDisplayTemplate>?
) : Serializable
