/*
 * Looks up a link's download records in MediaInfoDatabase2 by source and shapes them two ways.
 * getIdsByUrl keeps only non-empty task ids and gives null instead of an empty list, so callers
 * test for null. getHistoryVideoDataByUrl keeps every record and turns a missing task id into an
 * empty id. isSegmentById matches the marker anywhere in the id.
 */
package app.parse

import com.android.now.appcontext.AppContextHolder
import com.synerix.android.downloads.db.MediaInfoDatabase2

/** One downloaded media of a link, as its download record keeps it: the media's url and its id. */
data class MediaItem(val url: String?, val localId: String)

/**
 * The download history of a link: the link records ([com.synerix.android.downloads.db.LinkInfo])
 * stored under the link (their source), each with the media's url and the post node id it was
 * downloaded from (its task id).
 */
object HistoryVideoDataManager {

    /** The node ids of the media downloaded from [url]; null when none was. */
    fun getIdsByUrl(url: String): List<String>? =
        records(url).mapNotNull { it.taskId?.takeIf(String::isNotEmpty) }.ifEmpty { null }

    /** The media downloaded from [url], in the order they were stored. */
    fun getHistoryVideoDataByUrl(url: String): ArrayList<MediaItem> =
        records(url).mapTo(ArrayList()) { MediaItem(it.url, it.taskId.orEmpty()) }

    /**
     * Each call runs the query anew on the calling thread; nothing is cached.
     */
    private fun records(url: String) =
        MediaInfoDatabase2.getInstance(AppContextHolder.appContext).linkInfoDao().getBySource(url)
}

/**
 * Whether this download id names chosen nodes of a post (the link, "_synerix#", the node indexes
 * and a time) rather than the whole post.
 */
fun String.isSegmentById(): Boolean = contains("_synerix#")
