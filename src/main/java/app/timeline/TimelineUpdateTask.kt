/*
 * Runs as a no-argument function that merges a parsed profile page into an InsTimeline, changing
 * the in-memory lists at once and queuing every database write on InsTimelineDatabase.executor. A
 * full refresh empties the timeline first; otherwise entries older than a day are dropped. Each
 * post gets a unique key and is skipped when timelineIds already holds it. Otherwise it becomes an
 * InsTimelineData with url, likes, caption, nodes and an uploader, which is then cached and queued
 * for KindedParseRunnable. The private helpers below handle expiry, the label and the choice of
 * key.
 */
package app.timeline

import app.ins.profile.InsFeedPost
import app.ins.profile.InsProfileRecord
import app.timeline3.TimelineDatabaseRunnable
import logging.AppLogger
import app.parse.KindedParseRunnable
import app.timeline2.InsTimeline
import app.timeline2.InsTimelineData
import app.timeline2.InsUpUser
import selnevia.instagram.video.downloader.photo.timeline.data.bean.InsTimelineNode
import selnevia.instagram.video.downloader.photo.timeline.data.database.InsTimelineDatabase

/**
 * Merges one page of profile media into the timeline. onComplete receives clearFirst as isEmpty,
 * plus whether the page loaded.
 */
class TimelineUpdateTask(
    private val data: InsProfileRecord?,
    private val clearFirst: Boolean,
    private val insTimeline: InsTimeline,
    private val onComplete: (isEmpty: Boolean, success: Boolean) -> Unit
) : Function0<Unit> {

    override fun invoke() {
        val db = TimelineManager.database
        // With a null record or no media nothing changes, and a non-null record with an empty list
        // still reports success as true.
        if (data != null && !data.mediaItems.isNullOrEmpty()) {
            if (clearFirst) {
                // 全量刷新：清空内存中的数据并异步清理数据库
                val dataList = insTimeline.timelineDataList
                // The old list is detached before the asynchronous delete, so the executor works
                // on that snapshot while a fresh list is built below.
                insTimeline.timelineDataList = null
                insTimeline.label = null
                insTimeline.timelineIds.clear()
                InsTimelineDatabase.executor.execute { dataList?.forEach { db.timelineDataDao.value.delete(it) } }
            } else {
                findExpired(insTimeline, db)
            }
            val map = db.upUserMap
            val timelineIds = insTimeline.timelineIds
            // After a full refresh the list is always null here, so a new one is created and
            // stored on the timeline.
            val list = insTimeline.timelineDataList
                ?: ArrayList<InsTimelineData>().also { insTimeline.timelineDataList = it }
            // 配置一些需要用到的数据
            updateField(insTimeline, data, db)
            data.mediaItems?.forEach { bean ->
                val key = getUniqueKey(bean)
                // Posts without a key are dropped, and keys repeated within the page or already
                // present are skipped.
                if (key != null && !timelineIds.contains(key)) {
                    timelineIds.add(key)

                    val timelineId = insTimeline.timelineId
                    val post = bean.postData

                    // The fallback order is bean.url, then the post's display url, then the first
                    // node's display url and then its media url, and finally the key, so url is
                    // never null.
                    val url = bean.url ?: post?.basicInfo?.displayUrl
                    ?: post?.nodes?.getOrNull(0)?.displayUrl ?: post?.nodes?.getOrNull(0)?.mediaUrl
                    ?: key
                    // With post data the stored count is used. Otherwise the text is parsed after
                    // removing commas: "1,234" gives 1234, while text such as "1.2K" throws and
                    // yields 0.
                    val likeCount = if (post != null) {
                        post.basicInfo?.starCount ?: 0L
                    } else {
                        try {
                            bean.starCountText?.replace(",", "")?.toLong() ?: 0L
                        } catch (e: Exception) {
                            e.printStackTrace()
                            0L
                        }
                    }
                    val caption = bean.caption ?: post?.basicInfo?.caption
                    // Media kind is 2 for a video post and 1 otherwise.
                    val timelineData = InsTimelineData(
                        key,
                        timelineId,
                        url,
                        likeCount,
                        caption,
                        System.currentTimeMillis(),
                        post?.userProfile?.userName,
                        if (bean.isVideo) 2 else 1,
                        bean.thumbnailUrl,
                        // 按照秒记时
                        post?.basicInfo?.takenAtTimestampInSeconds ?: 0L,
                        bean.id
                    )
                    if (post != null) {
                        // Images keep their display url, and video and audio keep their media url.
                        // Node kind is 2 for video, 3 for audio and 1 for images, and video wins
                        // when both flags are set; nodes without a url are dropped.
                        timelineData.nodes = ArrayList(post.nodes.orEmpty().mapNotNull {
                            val nodeData = if (!it.isVideo && !it.isAudio) {
                                it.displayUrl
                            } else {
                                it.mediaUrl
                            }
                            if (nodeData != null) {
                                InsTimelineNode(
                                    nodeData,
                                    key,
                                    if (it.isVideo) {
                                        2
                                    } else if (it.isAudio) {
                                        3
                                    } else {
                                        1
                                    },
                                    it.itemId,
                                    it.displayUrl,
                                    it.thumbnailUrl
                                )
                            } else {
                                null
                            }
                        })
                    }
                    list.add(timelineData)
                    val userProfile = post?.userProfile
                    val userName = userProfile?.userName
                    var upUser: InsUpUser? = null
                    // A new uploader is stored and saved. An existing one takes only incoming
                    // values that differ and are non-empty, so blank fields from the feed never
                    // erase stored ones.
                    if (userProfile != null && !userName.isNullOrEmpty()) {
                        var user = map[userName]
                        var changed: Boolean
                        if (user == null) {
                            user = InsUpUser(
                                userName,
                                userProfile.ownerId,
                                userProfile.fullName,
                                userProfile.profilePicUrl,
                                0L
                            )
                            map[userName] = user
                            changed = true
                        } else {
                            changed = false
                            if (user.userId != userProfile.ownerId && !userProfile.ownerId.isNullOrEmpty()) {
                                user.userId = userProfile.ownerId
                                changed = true
                            }
                            if (user.fullName != userProfile.fullName && !userProfile.fullName.isNullOrEmpty()) {
                                user.fullName = userProfile.fullName
                                changed = true
                            }
                            if (user.profilePicUrl != userProfile.profilePicUrl &&
                                !userProfile.profilePicUrl.isNullOrEmpty()
                            ) {
                                user.profilePicUrl = userProfile.profilePicUrl
                                changed = true
                            }
                        }
                        if (changed) {
                            TimelineManager.saveUser(user)
                        }
                        upUser = user
                    }
                    // Posts without an uploader fall back to the timeline's own user.
                    timelineData.upUser = upUser ?: insTimeline.upUser
                    InsTimelineData.buildCache(timelineData, insTimeline.type)
                    InsTimelineDatabase.executor.execute(KindedParseRunnable(2, timelineData, db))
                }
            }
        }
        // Reached on every path, including when no media was merged.
        onComplete.invoke(clearFirst, data != null)
    }
}

/**
 * 清理需要清理的无效数据
 */
private fun findExpired(
    insTimeline: InsTimeline,
    db: InsTimelineDatabase
) {
    // Example: an entry updated 25 hours ago is 90,000,000 ms old, over the 86,400,000 ms limit,
    // so it is dropped.
    var timelines: HashSet<InsTimelineData>? = null
    val now = System.currentTimeMillis()
    // 上次更新数据超过1天的timeline数据缓存 视为无效数据
    insTimeline.timelineDataList?.forEach {
        if (now - it.updateTime > 24 * 3600 * 1000L) {
            if (timelines == null) {
                timelines = HashSet<InsTimelineData>()
            }
            timelines?.add(it)
            // Its sourceUrl leaves timelineIds, the set that invoke checks before adding a post.
            insTimeline.timelineIds.remove(it.sourceUrl)
            AppLogger.shared.log { "find expired data delete: $it" }
            InsTimelineDatabase.executor.execute { db.timelineDataDao.value.delete(it) }
        }
    }
    AppLogger.shared.log { "find expired data: $timelines" }
    timelines?.let {
        // Removal happens after the loop because removing from the list inside forEach would break
        // the iteration.
        insTimeline.timelineDataList?.removeAll(it)
    }
}

/**
 * Rewrites the timeline row only when the label differs from the record's caption. After a full
 * refresh the label is null, so any non-null caption triggers the write.
 */
private fun updateField(
    insTimeline: InsTimeline,
    data: InsProfileRecord,
    db: InsTimelineDatabase
) {
    if (insTimeline.label != data.caption) {
        // 标签未更新，更新
        insTimeline.label = data.caption
        InsTimelineDatabase.executor.execute { db.timelineDao.insert(insTimeline) }
    }
}

/**
 * 获取媒体的唯一值
 */
private fun getUniqueKey(bean: InsFeedPost): String? {
    // Checks bean.displayUrl, then the post's display url, then the first node's display or media
    // url, and a null result means the post is skipped. Unlike the url choice in invoke, this
    // order never tries bean.url.
    var key = bean.displayUrl ?: bean.postData?.basicInfo?.displayUrl
    if (key == null) {
        val nodes = bean.postData?.nodes
        if (!nodes.isNullOrEmpty()) {
            key = nodes[0].displayUrl ?: nodes[0].mediaUrl
        }
    }
    return key
}
