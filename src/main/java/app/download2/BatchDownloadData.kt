/*
 * Describes one media item in a batch download, serialized under a fixed name, and tracks its
 * download at runtime. equals and hashCode use only the six constructor values, so needParse,
 * taskDeleted and taskVO never affect equality. canDownload is true only when a task is attached,
 * that task is finished and the item was not marked deleted.
 */
package app.download2

import app.download4.DownloadTask
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("selnevia.instagram.video.downloader.photo.js.BatchDownloadData")
class BatchDownloadData(
    val sourceUrl: String,
    val thumbnail: String,
    val likeCount: String,
    val code: String,
    val mediaType: Int,
    val downloadExtra: DownloadExtra
) {
    /**
     * Not serialized, so a decoded item starts with null here and canDownload returns false until
     * a task is assigned.
     */
    @kotlinx.serialization.Transient
    var taskVO: DownloadTask? = null
    var needParse = false
    var taskDeleted = false

    fun canDownload(): Boolean {
        val task = this.taskVO
        return task != null && task.isFinished && !this.taskDeleted
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is BatchDownloadData) {
            return false
        }
        if (this.sourceUrl != other.sourceUrl) {
            return false
        }
        if (this.thumbnail != other.thumbnail) {
            return false
        }
        if (this.likeCount != other.likeCount) {
            return false
        }
        if (this.code != other.code) {
            return false
        }
        if (this.mediaType != other.mediaType) {
            return false
        }
        if (this.downloadExtra == other.downloadExtra) {
            return true
        }
        return false
    }

    override fun hashCode(): Int {
        // Combines the same six values that equals compares, so equal items always get equal
        // hashes.
        return this.downloadExtra.hashCode() + (((((this.sourceUrl.hashCode() * 31 + this.thumbnail.hashCode()) * 31 + this.likeCount.hashCode()) * 31 + this.code.hashCode()) * 31 + this.mediaType) * 31)
    }

    override fun toString(): String {
        return "BatchDownloadData(sourceUrl=" + this.sourceUrl + ", thumbnail=" + this.thumbnail + ", likeCount=" + this.likeCount + ", code=" + this.code + ", mediaType=" + this.mediaType + ", downloadExtra=" + this.downloadExtra + ")"
    }
}
