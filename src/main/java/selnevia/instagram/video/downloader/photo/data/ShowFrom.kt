package selnevia.instagram.video.downloader.photo.data

import app.welfare.data.AdFromSource

/**
 * Whether the welfare sheet should show, and which entry asked for it (the source its events and
 * order follow).
 */
data class ShowFrom @JvmOverloads constructor(
    val show: Boolean,
    val from: AdFromSource = AdFromSource.UNKNOWN,
)
