/*
 * Drives the downloading summary bar of the download history screen from the live list of loading
 * tasks. Each emitted list hides the bar when it is empty. Otherwise one state is chosen in
 * priority order: parsing or downloading first, then failed, then paused. The chosen branch sets
 * the badge count and background, the label, the state icon and the progress bar, and loads a
 * cover image.
 */
package app.ui.actions

import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.synerix.android.downloader.downloading.data.LoadingState
import com.bumptech.glide.Glide
import instagram.video.downloader.story.saver.ig.R
import kotlinx.coroutines.CoroutineScope
import mapper.toLoadingTask

internal class AddObservesLambda(private val fragment: DownloadHistoryFragment) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Collection runs only while the lifecycle is at least CREATED. It is cancelled when the
        // lifecycle falls below that state and restarted when it returns.
        fragment.lifecycle.repeatOnLifecycle(Lifecycle.State.CREATED) {
            TaskManager.loadingItems.collect { list ->
                if (list.isEmpty()) {
                    fragment.binding.clDownloading.visibility = View.GONE
                } else {
                    fragment.binding.clDownloading.visibility = View.VISIBLE
                    // Parsing tasks count as active too. For states [PARSING, DOWNLOADING,
                    // DOWNLOAD_FAILED] the count is 2, so this branch wins and the failed task is
                    // not reported.
                    val downloadingCount = list.count {
                        it.loadingState == LoadingState.PARSING || it.loadingState == LoadingState.DOWNLOADING
                    }
                    if (downloadingCount > 0) {
                        fragment.binding.redDotNum.setRedNum(downloadingCount)
                        fragment.binding.redDotNum.setColorResource(R.drawable.bg_history_red_num2)
                        fragment.binding.tvBadge.text = fragment.getString(R.string.exit_downloading)
                        fragment.binding.ivDownloadState.visibility = View.GONE
                        fragment.binding.progressBar.visibility = View.VISIBLE
                        // Only a DOWNLOADING task supplies the cover. If every active task is
                        // still PARSING, task is null and a null model is passed to Glide.
                        val task = list.firstOrNull { it.loadingState == LoadingState.DOWNLOADING }
                        // Load icon
                        Glide.with(fragment.binding.ivTabIcon)
                            .load(task?.cover)
                            .centerCrop()
                            .placeholder(R.mipmap.pic_album_cover)
                            .into(fragment.binding.ivTabIcon)
                        // This ends handling of the current list only, which skips the failed and
                        // paused branches. Collection continues with the next emission.
                        return@collect
                    }
                    val failedCount = list.count {
                        it.loadingState == LoadingState.PARSE_FAILED || it.loadingState == LoadingState.DOWNLOAD_FAILED
                    }
                    if (failedCount > 0) {
                        fragment.binding.redDotNum.setRedNum(failedCount)
                        fragment.binding.redDotNum.setColorResource(R.drawable.bg_history_gray_num3)
                        fragment.binding.tvBadge.text = fragment.getString(R.string.download_failed_text)
                        fragment.binding.ivDownloadState.visibility = View.VISIBLE
                        fragment.binding.ivDownloadState.setImageResource(R.drawable.ic_downloading_failed)
                        fragment.binding.progressBar.visibility = View.GONE
                        // The cover comes only from DOWNLOAD_FAILED tasks. When every failure is
                        // PARSE_FAILED, task is null.
                        val task = list.firstOrNull { it.loadingState == LoadingState.DOWNLOAD_FAILED }
                        Glide.with(fragment.binding.ivTabIcon)
                            .load(task?.cover)
                            .centerCrop()
                            .placeholder(R.mipmap.pic_album_cover)
                            .into(fragment.binding.ivTabIcon)
                        return@collect
                    }
                    // This is reached only when no task is active or failed. If the list holds
                    // tasks in none of the counted states, no branch runs and the bar keeps what
                    // the previous emission set.
                    val pausedCount = list.count { it.loadingState == LoadingState.DOWNLOAD_PAUSED }
                    if (pausedCount > 0) {
                        fragment.binding.redDotNum.setRedNum(pausedCount)
                        fragment.binding.redDotNum.setColorResource(R.drawable.bg_history_gray_num3)
                        fragment.binding.tvBadge.text = fragment.getString(R.string.download_paused)
                        fragment.binding.ivDownloadState.visibility = View.VISIBLE
                        fragment.binding.ivDownloadState.setImageResource(R.drawable.ic_downloading_paused)
                        fragment.binding.progressBar.visibility = View.GONE
                        val task = list.firstOrNull { it.loadingState == LoadingState.DOWNLOAD_PAUSED }
                        Glide.with(fragment.binding.ivTabIcon)
                            .load(task?.cover)
                            .centerCrop()
                            .placeholder(R.mipmap.pic_album_cover)
                            .into(fragment.binding.ivTabIcon)
                        return@collect
                    }
                }
            }
        }
    }
}
