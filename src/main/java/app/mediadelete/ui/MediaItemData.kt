/*
 * One selectable media entry; isSelect defaults to true, so items start selected unless told
 * otherwise.
 */
package app.mediadelete.ui

import com.synerix.android.downloader.downloading.data.MediaType

data class MediaItemData(
    val url: String,
    val displayUrl: String?,
    val mediaType: MediaType,
    val size: Long,
    val index: Int,
    @JvmField var isSelect: Boolean = true,
)
