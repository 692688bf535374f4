/*
 * Defines the timeline database's DAOs and an in-memory cache of the timelines and post authors
 * built from them. initialize runs once after the database opens. It reads all five tables off the
 * main thread. Then, on the main thread, it links users to timelines, posts to timelines and
 * authors, and nodes to posts, setting isUse on every row it links. Rows left unlinked are deleted
 * on the single-thread executor, so those deletes run in order after any writes queued there
 * earlier. The maps are filled on Dispatchers.Main without any locking.
 */
package selnevia.instagram.video.downloader.photo.timeline.data.database

import android.util.Log
import androidx.room.RoomDatabase
import app.instagram.store.HighlightDao
import app.instagram.store.NodeDao
import app.instagram.store.TimelineDao
import app.instagram.store.TimelineDataDao
import app.instagram.store.UpUserDao
import app.timeline2.InsTimeline
import app.timeline2.InsTimelineData
import app.timeline2.InsUpUser
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import selnevia.instagram.video.downloader.photo.timeline.data.bean.InsTimelineNode
import java.util.concurrent.Executor
import java.util.concurrent.Executors

/**
 * The "ins_timeline" database: saved profile timelines, their posts (timeline data), the media
 * nodes of each post, highlights and the post authors (up users). Besides the DAOs it keeps the
 * loaded timelines and users in memory; [initialize] fills them from the tables once at start.
 */
abstract class InsTimelineDatabase : RoomDatabase() {
    abstract fun timelineDao(): TimelineDao

    abstract fun timelineDataDao(): TimelineDataDao

    abstract fun nodeDao(): NodeDao

    abstract fun upUserDao(): UpUserDao

    abstract fun highlightDao(): HighlightDao

    /** Loaded timelines by timelineId (the user name plus "_" and the timeline type). */
    @JvmField
    val timelineMap = HashMap<String, InsTimeline>()

    /** Known post authors by user name. */
    @JvmField
    val upUserMap = HashMap<String, InsUpUser>()

    /**
     * Wraps timelineDao() in a Kotlin property; the other DAOs are Lazy fields that Java can read.
     */
    val timelineDao: TimelineDao by lazy { timelineDao() }

    @JvmField
    val timelineDataDao: Lazy<TimelineDataDao> = lazy { timelineDataDao() }

    @JvmField
    val nodeDao: Lazy<NodeDao> = lazy { nodeDao() }

    @JvmField
    val upUserDao: Lazy<UpUserDao> = lazy { upUserDao() }

    /** The up-user table, as the event page saves a profile into it. */
    val userProfileDao: UpUserDao
        get() = upUserDao.value

    /**
     * Reads every table and links the rows: each timeline gets its user and its posts, each post
     * its nodes and author. Rows that nothing links to any more (posts of a gone timeline, nodes
     * of a gone post, highlights of a gone timeline, users nobody refers to) are deleted. Entries
     * already put in memory before this runs are kept as they are.
     */
    suspend fun initialize() {
        // Each table is read in its own IO switch, one after another, and all five reads finish
        // before any linking starts.
        val users = withContext(Dispatchers.IO) { upUserDao.value.getAll() }
        val timelines = withContext(Dispatchers.IO) { timelineDao.getAll() }
        val highlights = withContext(Dispatchers.IO) { highlightDao().getAll() }
        val dataList = withContext(Dispatchers.IO) { timelineDataDao.value.getAll() }
        val nodes = withContext(Dispatchers.IO) { nodeDao.value.getAll() }
        withContext(Dispatchers.Main) {
            for (user in users) {
                // getOrPut keeps a user that is already cached, so the cached object, not the
                // fresh row, is the one later steps mark.
                upUserMap.getOrPut(user.userName) { user }
            }
            for (timeline in timelines) {
                // The same rule applies to timelines: an already cached timeline wins and the row
                // read from the table is dropped.
                val loaded = timelineMap.getOrPut(timeline.timelineId) { timeline }
                val user = upUserMap[loaded.userUnique]
                if (user != null) {
                    user.isUse = true
                    // An upUser that is already attached is not overwritten.
                    if (loaded.upUser == null) loaded.upUser = user
                }
            }
            val dataBySource = HashMap<String, InsTimelineData>()
            for (data in dataList) {
                val timeline = timelineMap[data.timelineId]
                if (timeline == null) {
                    Log.i(TAG, "deleteNoUseTimelineData: insTimelineData: $data")
                    // Posts whose timelineId matches no loaded timeline are deleted. Skipping them
                    // keeps them out of dataBySource, so their nodes are deleted below too.
                    executor.execute { timelineDataDao.value.delete(data) }
                    continue
                }
                // A post the timeline already fetched again while this ran is kept as fetched.
                if (timeline.timelineIds.contains(data.sourceUrl)) {
                    // Such a row still goes into dataBySource, so its nodes are not deleted below,
                    // but it is not added to the timeline's list a second time.
                    dataBySource.getOrPut(data.sourceUrl) { data }
                    continue
                }
                data.isUse = true
                dataBySource[data.sourceUrl] = data
                timeline.timelineIds.add(data.sourceUrl)
                // The list is created on first use, so a timeline with no posts keeps
                // timelineDataList null.
                val list = timeline.timelineDataList ?: ArrayList<InsTimelineData>().also {
                    timeline.timelineDataList = it
                }
                list.add(data)
                // The property thumbnailUrl holds the upUsername column (the post's author).
                val author = data.thumbnailUrl?.let { upUserMap[it] }
                author?.isUse = true
                // An unknown author falls back to the timeline's own user; for example, a name
                // missing from upUserMap gives timeline.upUser.
                data.upUser = author ?: timeline.upUser
            }
            val unusedNodes = ArrayList<InsTimelineNode>()
            for (node in nodes) {
                val data = dataBySource[node.dataSourceUrl]
                if (data == null) {
                    Log.i(TAG, "deleteNoUseTimelineNode: insTimelineNode: $node")
                    // Collected here and removed in one deleteAll task rather than one task per
                    // node.
                    unusedNodes.add(node)
                    continue
                }
                node.isUse = true
                // A post's node list is also created only when its first node arrives.
                val list = data.nodes ?: ArrayList<InsTimelineNode>().also { data.nodes = it }
                list.add(node)
            }
            if (unusedNodes.isNotEmpty()) {
                executor.execute { nodeDao.value.deleteAll(unusedNodes) }
            }
            for (highlight in highlights) {
                // A highlight of a missing timeline is deleted; a kept highlight marks its author
                // with isUse so the author survives the pass below.
                if (!timelineMap.containsKey(highlight.timelineId)) {
                    Log.i(TAG, "deleteNoUseTimelineHighlight: insTimelineHighlight: $highlight")
                    executor.execute { highlightDao().delete(highlight) }
                    continue
                }
                upUserMap[highlight.upUsername]?.isUse = true
            }
            for (user in users) {
                // The identity check deletes only when this exact row object is the cached one, so
                // a user cached before initialize is left alone even if unmarked.
                if (!user.isUse && upUserMap[user.userName] === user) {
                    Log.i(TAG, "deleteNoUseUpUser: insUpUser: $user")
                    upUserMap.remove(user.userName)
                    executor.execute { upUserDao.value.delete(user) }
                }
            }
        }
    }

    companion object {
        private const val TAG = "TimelineTT"

        /** Runs the timeline writes one after another, off the main thread. */
        val executor: Executor = Executors.newSingleThreadExecutor()
    }
}
