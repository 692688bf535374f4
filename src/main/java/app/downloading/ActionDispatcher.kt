/*
 * Runs one of several small actions, picked by an integer tag, on an untyped payload. Each branch
 * casts the payload to the type that tag expects, so a mismatched pair throws ClassCastException.
 * The actions finish an activity, resume all downloads and log how many were paused, build log
 * strings, read a Boolean state, fetch an activity-scoped WelfareViewModel, or wrap a pair in a
 * list. Any tag other than 0 to 6 falls to the last branch, which expects a String.
 */
package app.downloading

import ads.family.AdBannerInfo
import androidx.compose.runtime.State
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import app.home2.HomeFragment
import app.main.WelfareViewModel
import com.synerix.android.downloader.downloading.DownloadingActivity
import com.synerix.android.downloader.downloading.DownloadingHistoryService
import com.synerix.android.downloader.downloading.IDownloaderService
import com.synerix.android.downloader.downloading.data.LoadingState
import com.synerix.android.downloader.downloading.data.LoadingTask
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.launch

/**
 * Runs one of several small actions, chosen by [tag], on [payload].
 */
class ActionDispatcher(private val payload: Any?, private val tag: Int) : () -> Any? {
    override fun invoke(): Any? {
        return when (tag) {
            0 -> {
                val activity: DownloadingActivity = payload as DownloadingActivity
                activity.finish()
                Unit
            }
            1 -> {
                val d: DownloadingViewModel = payload as DownloadingViewModel
                // launch returns without waiting for resumeAll, so the event below is logged
                // without waiting for the resume to finish.
                d.viewModelScope.launch {
                    DownloadingHistoryService.downloaderService.resumeAll()
                }
                val t: String = "downloading_resume_all_click"
                val it: IDownloaderService = DownloadingHistoryService.downloaderService
                val items: Iterable<LoadingTask> = (d.loadingTasks.value)
                // Counts only tasks in DOWNLOAD_PAUSED; for example, three tasks with two paused
                // log count=2.
                val pausedCount: Int = items.count { task -> task.loadingState == LoadingState.DOWNLOAD_PAUSED }
                val cnt: String = "count"
                it.logEvent(t, cnt to pausedCount)
                Unit
            }
            2 -> {
                ("DownloadListAdapterTT:: bindData: adData: " + (payload as AdBannerInfo?))
            }
            3 -> {
                val state: State<Boolean> = payload as State<Boolean>
                state.value
            }
            4 -> {
                ("BrowserTT:: toDownload: sourceVideo: " + (payload as Ref.ObjectRef<*>).element)
            }
            5 -> {
                // requireActivity throws if the fragment is not attached to an activity.
                val activity = (payload as HomeFragment).requireActivity()
                // Using the activity's store gives every fragment of that activity the same
                // WelfareViewModel instance.
                ViewModelProvider(
                    activity.viewModelStore,
                    activity.defaultViewModelProviderFactory,
                    activity.defaultViewModelCreationExtras
                ).get(WelfareViewModel::class)
            }
            6 -> {
                // Returns a one-element list holding the pair.
                listOf(payload as Pair<*, *>)
            }
            else -> {
                "App:: initCheckAnrHelper: init: " + ((payload as String)).length
            }
        }
    }

}
