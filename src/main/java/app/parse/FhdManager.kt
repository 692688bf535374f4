/*
 * Decides which full-HD nodes of a parsed post get downloaded, and puts them behind a reward ad
 * unless the user has an entitlement. It also turns FHD off for a device that has no VP9 decoder,
 * is on the configured force-close list, or has reached the merge-failure limit. handleFhdParse
 * loads post data with getFhdPostData, then either calls showFhdPopup or starts the download
 * directly. filterFhdNodes and shouldShowRewardAd choose nodes and gating from the same post data.
 * checkCodecSupport and recordMergeFailure both write the shared fhdDisabled flag and the
 * persisted merge-failure counter.
 */
package app.parse

import android.os.Build
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.lifecycle.lifecycleScope
import androidx.media3.exoplayer.mediacodec.MediaCodecUtil
import app.advert.AdvertHelper
import config.AppConfigHolder
import app.core.StartupStats
import app.core.await
import app.core.edit
import app.core.fhdDataStore2
import app.datastore.getInt
import app.dialog2.DownloadFailedTipDialogViewModel
import app.download.CommonDataStoreUtil
import app.download.EventAgent
import app.download3.DownloadManager
import app.download4.DownloadTask
import app.download4.TaskSource
import app.executor.BackgroundExecutor
import app.init2.AppScopeHolder
import logging.AppLogger
import app.util.asValue
import com.android.now.appcontext.AppContextHolder
import com.synerix.android.downloads.db.MediaInfoDatabase2
import com.synerix.android.ump.ins.data.InsPostBasicInfo
import com.synerix.android.ump.ins.data.InsPostData
import com.synerix.android.ump.ins.data.InsPostDataNode
import com.synerix.android.ump.ins.data.InsUserProfile
import instagram.video.downloader.story.saver.ig.R
import selnevia.instagram.video.downloader.photo.parse.cache.ParseLinkCacheWriter
import selnevia.instagram.video.downloader.photo.view.activity.BaseCompatActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import purchase.hasAnyEntitlement
import reward.RewardAdManager

/**
 * FHD (1080P) 解析和下载管理
 */
object FhdManager {

    /**
     * FHD 是否被关闭 (合并失败次数过多, 机型被强制关闭或不支持vp9)
     */
    var fhdDisabled = false

    /**
     * Read once when the object is first used: a positive configured value is used as is, while 0
     * or a negative value falls back to 5. Both checkCodecSupport and recordMergeFailure compare
     * the merge-failure count against this limit.
     */
    val closeTimesLimit: Long =
        AppConfigHolder.config.fhdCloseTimes().takeIf { it > 0L } ?: 5L

    fun showFhdPopup(activity: ComponentActivity, postData: InsPostData, sourceUrl: String) {
        // The object built by reward is handed to BackgroundExecutor.execute. onReward runs in the
        // activity's lifecycleScope, so the download is not started if that scope has already been
        // cancelled by the activity's destruction.
        BackgroundExecutor.execute(
            RewardAdManager.instance.reward(
                activity = activity,
                from = "fhd_popup",
                itemId = "fhd_popup",
                withOutAdsTitle = activity.getString(R.string.download_1080_titile_new),
                withOutAdsTip = activity.getString(R.string.download_1080_buy_tip_new),
                withOutAdsBtnTip = activity.getString(R.string.download_1080_ad_free_new),
                onReward = {
                    activity.lifecycleScope.launch {
                        // Only nodes flagged isFHD are passed on; a post with null nodes starts a
                        // download with an empty list.
                        ParseManager.startDownload(
                            AppContextHolder.appContext,
                            sourceUrl,
                            postData,
                            postData.nodes?.filter { it.isFHD } ?: listOf()
                        )
                        AdvertHelper.preloadAds()
                        // Logging runs in the app-wide scope, so it is not tied to the activity's
                        // lifetime.
                        AppScopeHolder.appScope.launch {
                            AppLogger.log {
                                "fhd reward download: $sourceUrl"
                            }
                        }
                    }
                }
            )
        )

    }

    /**
     * 判断是否有备用下载路径
     * 如果有则改用备用路径下载
     */
    fun useBackupDownload(url: String): Boolean {
        // Works only on post data already cached under the normalised key of the url; nothing is
        // parsed again here.
        val downloadKey = ParseManager.toKey(url)
        val postData = ParseManager.getCachedPostData(downloadKey)
        if (postData != null && !postData.nodes.isNullOrEmpty()) {
            val node = postData.nodes?.firstOrNull()
            if (node?.backupDownload != null) {
                // Replaces the whole node list with the first node's backup, so any other nodes of
                // the post are dropped from this download.
                postData.nodes = arrayListOf(postData.nodes?.firstOrNull()?.backupDownload!!)
                ParseManager.startDownload(
                    AppContextHolder.appContext, downloadKey, postData, postData.nodes!!
                )
                // true tells the caller a backup download was started; false means there was no
                // cached post, its nodes were empty, or the first node had no backup.
                return true
            }
        }
        return false
    }

    /**
     * Counts the tasks in DownloadManager.taskList whose source maps to the same key, which
     * includes this task when it is already in the list. If taskList is not a List<DownloadTask>,
     * the count is null and the result is false.
     */
    fun hasDuplicateTask(taskVO: DownloadTask): Boolean {
        val key = ParseManager.toKey(taskVO.mediaInfo.source)
        val supportFhd = taskVO.mediaInfo.supportFhd

        @Suppress("UNCHECKED_CAST")
        val duplicateTasks = (DownloadManager.taskList.asValue() as? List<DownloadTask>)?.filter {
            val downloadKey = ParseManager.toKey(it.mediaInfo.source)
            downloadKey == key
        }
        // true only for an FHD-capable task that matches exactly one entry; for example, two
        // queued tasks with the same key give a size of 2 and so false.
        return supportFhd == true && duplicateTasks?.size == 1
    }

    /**
     * Checks the in-memory parse cache first; otherwise it rebuilds a one-node post from the link
     * cache, the media info row and the first link info row. All three must exist, or the result
     * is null. It runs database queries, so handleFhdParse calls it on Dispatchers.IO.
     */
    suspend fun getFhdPostData(sourceUrl: String): InsPostData? {
        val downloadKey = ParseManager.toKey(sourceUrl)
        val cachedPostData = ParseManager.getCachedPostData(downloadKey)

        if (cachedPostData != null) {
            return cachedPostData
        }

        val cacheLink = ParseLinkCacheWriter.getCache(downloadKey)
        val mediaInfo = MediaInfoDatabase2.instance?.mediaInfoDao()?.get(sourceUrl)
        val bySource = MediaInfoDatabase2.instance?.linkInfoDao()?.getBySource(sourceUrl)
        val linkInfo = bySource?.firstOrNull()

        if (mediaInfo != null && cacheLink != null && linkInfo != null) {
            // The cache stays valid while the current time is before creation plus duration; for
            // example, created at 1000 with a duration of 500, it is valid until 1499 ms.
            val cacheExpireTime = cacheLink.createTime + cacheLink.validDuration
            val isCacheValid = System.currentTimeMillis() < cacheExpireTime

            // 缓存过期, 不再使用
            if (!isCacheValid) {
                return null
            }

            /**
             * 构建 InsPostData
             */
            val insPostData = InsPostData().apply {
                val isVideo = linkInfo.type == "video"
                val isAudio = linkInfo.type == "audio"

                basicInfo = InsPostBasicInfo().apply {
                    // Falls back to the source url when fileUri is null or empty.
                    id = mediaInfo.fileUri?.takeIf { it.isNotEmpty() } ?: mediaInfo.source
                    displayUrl = mediaInfo.thumbnail ?: ""
                    caption = mediaInfo.caption
                    takenAtTimestampInSeconds = mediaInfo.takenAtTimestampInSeconds
                    // Negative timestamps are normalised to -1 for both counters.
                    commentCount = mediaInfo.lastUpdateTimestamp.takeIf { it >= 0 } ?: -1L
                    starCount = mediaInfo.createdAtTimestamp.takeIf { it >= 0 } ?: -1L
                }

                userProfile = InsUserProfile().apply {
                    userName = mediaInfo.username
                    fullName = mediaInfo.fullName
                    profilePicUrl = mediaInfo.profilePicUrl
                    ownerId = mediaInfo.userId
                }

                // The rebuilt post always has exactly one node, whose media url is the cached
                // download url.
                nodes = arrayListOf(
                    InsPostDataNode().apply {
                        this.isVideo = isVideo
                        this.isAudio = isAudio
                        mediaUrl = cacheLink.downloadUrl
                        displayUrl = linkInfo.displayUrl ?: linkInfo.url
                        // The thumbnail falls back first to the display url and then to the raw
                        // link url.
                        thumbnailUrl = linkInfo.thumbnailUrl ?: linkInfo.displayUrl ?: linkInfo.url
                        attachAudioUrl = linkInfo.attachAudioUrl
                        // 使用拼接的ID
                        itemId = linkInfo.taskId?.plus("FHD") ?: linkInfo.url

                        silent = 0
                        qualityLabel = "fhd"
                    }
                )

                parseClient = "FHDManager_MediaInfo_Converter"
            }
            return insPostData
        }

        return null
    }


    /**
     * Read-and-clear flag: the stored value (default false) is returned, and a true value is reset
     * at once, so each time filterFhdNodes sets it, true is reported only once.
     */
    suspend fun isFirstFhdDownload(): Boolean {
        var isFirstFhdDownload = AppContextHolder.appContext.fhdDataStore2.await(
            key = "first_fhd_download",
            defValue = false,
        )
        if (isFirstFhdDownload) {
            AppContextHolder.appContext.fhdDataStore2.edit(
                "first_fhd_download",
                false
            )
        }
        return isFirstFhdDownload
    }

    /**
     * 判断首次解析FHD
     */
    suspend fun isFirstParseFhd(): Boolean {
        // The key defaults to true when it is unset, but the result is also gated on
        // StartupStats.isFirstStartup, so on any later startup this is false.
        val isFirstParseFhd = AppContextHolder.appContext.fhdDataStore2.await(
            key = "first_parse_fhd",
            defValue = true,
        )
        return isFirstParseFhd && StartupStats.isFirstStartup()
    }


    /**
     * The result is true only if auto-download is off, this is not the first FHD parse, the post
     * has an FHD video, and sourceUrl is none of the FLOATING, H_FLOATING or RETRY task-source
     * strings.
     */
    suspend fun shouldShowRewardAd(postData: InsPostData, sourceUrl: String): Boolean {
        val nodes = postData.nodes
        val haveFhdVideo = when {
            /**
             * 没节点, 不弹激励广告
             */
            nodes == null -> {
                false
            }
            /**
             * 有非视频节点, 不弹激励广告
             */
            nodes.isNotEmpty() && nodes.any { !it.isVideo } -> {
                false
            }
            else -> {
                // Reached only when every node is a video or the list is empty; an empty list
                // gives false.
                nodes.any { node ->
                    node.isFHD
                }
            }
        }
        val isFirstParseFhd = isFirstParseFhd()

        val isAutoDownloadVideo = CommonDataStoreUtil.isAutoDownloadVideo

        AppLogger.log {
            "shouldShowRewardAd: haveFhdVideo=$haveFhdVideo, notFirstParseFhd=${!isFirstParseFhd}, notAutoDownloadVideo=${!isAutoDownloadVideo}"
        }

        return !(
                isAutoDownloadVideo
                        || isFirstParseFhd
                        || !haveFhdVideo
                        || (sourceUrl == TaskSource.FLOATING.toString()
                        || sourceUrl == TaskSource.H_FLOATING.toString()
                        || sourceUrl == TaskSource.RETRY.toString())
                )
    }

    /**
     * Returns the FHD nodes on the first-parse, entitlement or floating-box paths. Otherwise, for
     * an all-video post with at least two nodes including an FHD one, it keeps a single node
     * picked by index. Any other post keeps all its nodes.
     */
    suspend fun filterFhdNodes(postData: InsPostData, sourceUrl: String): List<InsPostDataNode> {
        /**
         * 用来筛选fhd
         */
        val haveFhdVideo = postData.nodes?.any { it.isFHD }
        val hasAnyEntitlement =
            purchase.hasAnyEntitlement()
        /**
         * 自动下载的清晰度设置, 小于0表示未设置
         */
        val fhdValue = CommonDataStoreUtil.autoDownloadVideoDefinition
        val fromFloatingBox = sourceUrl == TaskSource.FLOATING.toString()
                || sourceUrl == TaskSource.H_FLOATING.toString()

        /**
         * 保留节点的起始下标: 已设置清晰度时用设置值,
         * 否则浮窗且有权益从第0个开始, 其余从第1个开始
         */
        var reduceEndIndex = if (fhdValue >= 0) {
            // A stored definition index takes priority; a negative value means none has been set.
            fhdValue
        } else if (fromFloatingBox && hasAnyEntitlement) {
            0
        } else {
            1
        }

        val isFirstParseFhd = isFirstParseFhd()
        AppLogger.log {
            "filterFhdNodes: haveFhdVideo=$haveFhdVideo, isFirstParseFhd=$isFirstParseFhd"
        }

        /**
         * 有fhd时, 首次解析/有权益且从第0个开始/浮窗且未设置清晰度, 则下载fhd
         */
        if (
            haveFhdVideo == true
            && (isFirstParseFhd() || (hasAnyEntitlement && reduceEndIndex == 0) || (fromFloatingBox && fhdValue < 0))
        ) {
            // Sets the flag that isFirstFhdDownload later reads and clears.
            AppContextHolder.appContext.fhdDataStore2.edit("first_fhd_download", true)

            // nodes is non-null here because haveFhdVideo is true only when the list exists.
            return postData.nodes!!.filter {
                it.isFHD
            }
        }

        /**
         * 全是视频, 至少2个节点且有fhd时才剔除
         */
        val allVideo = postData.nodes?.all { it.isVideo }
        // Requires a non-null node list from this point on.
        val nodeCount = postData.nodes!!.size
        var isHadVideoPair = false
        // Example: two video nodes, one of them FHD, count as a pair; a single node, or a post
        // with a photo, does not.
        if (allVideo == true && nodeCount >= 2 && haveFhdVideo == true) {
            isHadVideoPair = true
        }

        /**
         * 剔除
         */
        return if (isHadVideoPair) {
            /**
             * 不是3个节点时从第1个开始
             */
            if (nodeCount != 3) {
                // Only a three-node post keeps the index chosen above; for every other count the
                // node at index 1 is used. Example: two nodes with a setting of 0 still keep node
                // 1.
                reduceEndIndex = 1
            }

            // Example: three nodes with a setting of 2 keep only index 2, and take(1) then returns
            // that node.
            val filteredNodes = postData.nodes!!.filterIndexed { index, _ ->
                index >= reduceEndIndex
            }

            /**
             * 筛选后为空时, 兜底取最后一个节点
             */
            filteredNodes.take(1).ifEmpty {
                // Used when the index is past the end; for example, three nodes with a setting of
                // 5 return the last node.
                postData.nodes!!.takeLast(1)
            }
        } else {
            // Posts that are not an FHD video pair are downloaded unchanged.
            postData.nodes!!
        }
    }

    suspend fun handleFhdParse(
        activity: BaseCompatActivity,
        sourceUrl: String?,
        processFailure: () -> Unit
    ) {
        if (sourceUrl == null) return

        // The normalised key, not the raw url, is used for the cache lookup's sibling steps, the
        // popup and the failure record.
        val downloadKey = ParseManager.toKey(sourceUrl)

        val resultModel = withContext(Dispatchers.IO) {
            val fhdPostData = getFhdPostData(sourceUrl)
            fhdPostData
        }

        // The callback runs first; recordFailure below is then also called for the same null
        // result.
        if (resultModel == null) {
            processFailure()
        }

        val postData = resultModel
        if (postData != null) {
            // Entitled users get the FHD nodes at once; everyone else goes through the reward
            // popup.
            val hasAnyEntitlement = hasAnyEntitlement()
            if (!hasAnyEntitlement) {
                showFhdPopup(activity, postData, downloadKey)
            } else {
                ParseManager.startDownload(
                    AppContextHolder.appContext, downloadKey, postData, postData.nodes?.filter { it.isFHD }
                        ?: listOf()
                )
            }
        } else {
            ParseManager.recordFailure(downloadKey, TaskSource.PARSE_FHD)
        }
    }

    /**
     * 检查是否支持vp9, 决定是否关闭fhd
     */
    suspend fun checkCodecSupport() {
        // The device id is "MANUFACTURER#BRAND#MODEL" and must match an entry in the configured
        // list exactly.
        val forceClose = AppConfigHolder.config.forceCloseFHDList()
            ?.contains("${Build.MANUFACTURER}#${Build.BRAND}#${Build.MODEL}") == true
        val decoderInfo = runCatching {
            // A decoder query that throws is treated the same as having no VP9 decoder.
            MediaCodecUtil.getDecoderInfo("video/x-vnd.on2.vp9", false, false)
        }.getOrNull()

        // A failure while logging the analytics event is ignored and does not stop the check.
        runCatching {
            EventAgent.logEvent("supportVP9", Bundle().apply {
                putBoolean("support", decoderInfo != null)
                putBoolean("forceClose", forceClose)
                putString("device", "${Build.MANUFACTURER}#${Build.BRAND}#${Build.MODEL}")
            })
        }

        AppLogger.logLazy {
            "supportVp9=${decoderInfo != null}"
        }

        // The AV1 result is only logged and has no effect on fhdDisabled.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            val av01DecoderInfo = MediaCodecUtil.getDecoderInfo("video/av01", false, false)

            AppLogger.log { "supportAv01=${av01DecoderInfo != null}" }
        }

        val mergeFailedTimes: Int =
            AppContextHolder.appContext.fhdDataStore2.getInt("key_fhd_merge_failed_times")

        // FHD stays enabled only if all three checks pass; with a limit of 5, four stored failures
        // keep it on and five turn it off.
        if (mergeFailedTimes < closeTimesLimit && !forceClose && decoderInfo != null) {
            fhdDisabled = false
            return
        }

        fhdDisabled = true
    }


    /**
     * 记录合并失败
     *
     * @param sourceUrl 源url
     */
    suspend fun recordMergeFailure(sourceUrl: String) {
        /**
         * 提示合并失败
         */
        DownloadFailedTipDialogViewModel.failedTipState.compareAndSet(null, Triple(
            R.string.fhd_merge_failed_tip_new,
            R.string.download_hd,
            { useBackupDownload(sourceUrl) }
        ))

        // The tip set above is only applied when no other tip is pending, because compareAndSet
        // expects null; its action retries the download through useBackupDownload.
        val dataStore = AppContextHolder.appContext.fhdDataStore2
        val failedTimes: Int =
            dataStore.getInt("key_fhd_merge_failed_times") + 1

        // The in-memory flag changes before the count is saved; for example, a stored 4 with a
        // limit of 5 becomes 5 and turns FHD off now.
        fhdDisabled = failedTimes >= closeTimesLimit

        // The count is saved so that checkCodecSupport reaches the same decision on later runs.
        dataStore.edit { it[intPreferencesKey("key_fhd_merge_failed_times")] = failedTimes }
    }
}
