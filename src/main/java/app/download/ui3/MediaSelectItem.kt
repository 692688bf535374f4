/*
 * Holds one selectable media entry of a post and starts a background size lookup for it on
 * creation. The video or audio URL, or the display URL for other media, goes to FetchSizeJob in
 * the app-wide scope, which later writes size and getSizeStatus back. Equality, hash and text form
 * cover all fields, including those two mutable ones.
 */
package app.download.ui3

import com.synerix.android.ump.ins.data.InsPostDataNode
import app.init2.AppScopeHolder
import kotlinx.coroutines.launch

internal class MediaSelectItem(
    val sourceUrl: String,
    val parseClient: String?,
    val insPostDataNode: InsPostDataNode,
    val isDownloadComplete: Boolean,
    getSizeStatus: FetchStatus,
    val index: Int,
    val isSelected: Boolean,
    val downloadHeader: String?,
) {

    /**
     * Byte size from the header lookup. It stays 0 until the lookup finishes, then may be -1 or 0
     * on error.
     */
    var size: Long = 0L
    var getSizeStatus: FetchStatus = getSizeStatus

    init {
        val primaryUrl = if (insPostDataNode.isVideo || insPostDataNode.isAudio) {
            insPostDataNode.mediaUrl
        } else {
            insPostDataNode.displayUrl
        }

        // With no URL, no lookup starts and the status stays as passed in; otherwise it is START
        // until the job ends.
        if (primaryUrl != null) {
            this.getSizeStatus = FetchStatus.START
            AppScopeHolder.appScope.launch {
                FetchSizeJob(this@MediaSelectItem, primaryUrl).run()
            }
        }
    }

    /**
     * An item's equality and hash change when its lookup finishes, since size and getSizeStatus
     * are compared; keep that in mind when using it as a map or remember key.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MediaSelectItem) return false

        if (sourceUrl != other.sourceUrl) return false
        if (parseClient != other.parseClient) return false
        if (insPostDataNode != other.insPostDataNode) return false
        if (isDownloadComplete != other.isDownloadComplete) return false
        if (size != other.size) return false
        if (getSizeStatus != other.getSizeStatus) return false
        if (index != other.index) return false
        if (isSelected != other.isSelected) return false
        if (downloadHeader != other.downloadHeader) return false

        return true
    }

    /**
     * Combines the same fields as equals, with multiplier 31 and 0 for a null field.
     */
    override fun hashCode(): Int {
        var hash = sourceUrl.hashCode()
        hash = 31 * hash + (parseClient?.hashCode() ?: 0)
        hash = 31 * hash + insPostDataNode.hashCode()
        hash = 31 * hash + isDownloadComplete.hashCode()
        hash = 31 * hash + size.hashCode()
        hash = 31 * hash + getSizeStatus.hashCode()
        hash = 31 * hash + index.hashCode()
        hash = 31 * hash + isSelected.hashCode()
        hash = 31 * hash + (downloadHeader?.hashCode() ?: 0)
        return hash
    }

    override fun toString(): String {
        return "MediaSelectItem(" +
            "sourceUrl=$sourceUrl, " +
            "parseClient=$parseClient, " +
            "insPostDataNode=$insPostDataNode, " +
            "isDownloadComplete=$isDownloadComplete, " +
            "size=$size, " +
            "getSizeStatus=$getSizeStatus, " +
            "index=$index, " +
            "isSelected=$isSelected, " +
            "downloadHeader=$downloadHeader" +
            ")"
    }
}
