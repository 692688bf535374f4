/*
 * Defines the contract between the downloading screen and the host app. It exposes a flow of tasks
 * and actions on tasks such as delete, retry, pause and resume. It also provides hooks for context
 * wrapping, event logging, focus changes and activity creation.
 */
package com.synerix.android.downloader.downloading

import android.content.Context
import android.view.View
import androidx.activity.ComponentActivity
import com.synerix.android.downloader.downloading.data.LoadingTask
import kotlin.Pair
import app.social.links.SocialAppData
import kotlinx.coroutines.flow.StateFlow

interface IDownloaderService {
    /**
     * The flow's value is nullable, so null can be told apart from an empty task list.
     */
    fun getLoadingTaskFlow(): StateFlow<List<LoadingTask>?>

    // 复制链接
    fun copyLink(url: String)

    fun onClickHowToDownload(context: Context)

    fun feedback(task: LoadingTask, view: View)

    // 删除下载任务
    fun delete(taskList: List<LoadingTask?>)

    // 重试下载任务
    fun retry(task: LoadingTask)

    // 暂停下载任务
    fun pause(task: LoadingTask)

    // 恢复下载任务
    fun resume(task: LoadingTask)

    // 暂停所有下载中的任务
    fun pauseAll()

    // 继续（恢复）所有已经暂停的下载任务
    fun resumeAll()

    fun contextWrapper(baseContext: Context): Context

    fun guideSocialAppList(): List<SocialAppData>

    /**
     * Each pair adds a named parameter to the logged event.
     */
    fun logEvent(event: String, vararg params: Pair<String, Any>)

    fun onWindowFocusChanged(context: Context, hasFocus: Boolean)

    fun showEmptyGuide(): Boolean

    fun onActivityCreate(activity: ComponentActivity)
}
