/*
 * Holds the result page state: the shown task record as a StateFlow, the isReady and isSharing
 * flags, and a flow of one-shot events. Every method reads resultState, and while it is null,
 * resolveShareFile returns null, isVideo returns false and saveToGallery names the file by the
 * current time. resolveShareFile asks ResultFileResolver for a local file first and downloads on
 * the IO dispatcher only when none is found.
 */
package aigc.result

import app.aigc.cache.AigcConfig
import app.aigc2.ResultFileResolver
import app.aigc.task.AigcVideoTaskRecord
import android.app.Application
import android.content.Context
import androidx.lifecycle.ViewModel
import com.android.now.appcontext.AppContextHolder
import app.core.DownloadWriter

import selnevia.instagram.video.downloader.photo.aigc.data.local.AigcTaskDatabase
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.withContext
import app.download2.SwitchSupplier

class AigcResultViewModel() : ViewModel() {

    /**
     * The application argument is ignored, and the database is opened through AppContextHolder
     * either way.
     */
    constructor(application: Application) : this()

    internal val taskDao = AigcTaskDatabase.getInstance(AppContextHolder.appContext).taskDao()

    internal val resultState = MutableStateFlow<AigcVideoTaskRecord?>(null)
    val resultFlow: StateFlow<AigcVideoTaskRecord?> = resultState.asStateFlow()

    var isReady: Boolean = false
    var isSharing: Boolean = false

    private val eventSource = MutableSharedFlow<Unit>()
    val eventFlow: SharedFlow<Unit> = eventSource.asSharedFlow()

    /** The sender of [eventFlow]: one value closes the result page (after a delete). */
    internal val eventChannel: MutableSharedFlow<Unit> get() = eventSource

    companion object {
        val lazyValue = lazy { ResultFileResolver.httpClient }
    }

    suspend fun resolveShareFile(): File? {
        // With no task loaded there is nothing to resolve, so null returns without a log.
        val task = resultState.value ?: return null
        val context = AppContextHolder.appContext
        ResultFileResolver.findResultFile(context, task)?.let { return it }

        // genVideoUrl wins over coverUrl, and a blank URL counts as none, which ends in the
        // warning below.
        val url = task.genVideoUrl ?: task.coverUrl
        if (!url.isNullOrBlank()) {
            // Worked out before the switch to IO and passed in, so the download is told whether it
            // fetches a video.
            val video = isVideo()
            return withContext(Dispatchers.IO) {
                FileDownloadCoroutine(this, this@AigcResultViewModel, video, url).run()
            }
        }

        AigcConfig.logger.w(SwitchSupplier(1))
        return null
    }

    suspend fun saveToGallery(context: Context, file: File) {
        val video = isVideo()
        val ext = if (video) "mp4" else "jpg"
        val mediaType = if (video) "video" else "image"
        // For example, taskType 3 and taskId 42 give aigc_42.mp4 with media type video, and with
        // no task the current millisecond count is used as the id.
        val taskId = resultState.value?.taskId ?: System.currentTimeMillis()
        val outputName = "aigc_$taskId.$ext"

        // DownloadWriter gets the file as a file: URI string rather than a path.
        val inputUri = file.toURI().toString()

        DownloadWriter(context, inputUri, outputName, null, mediaType).prepareOutput()
    }

    suspend fun loadTask(taskId: String) {
        LoadTaskCoroutine(this, taskId).run()
    }

    fun isVideo(): Boolean {
        val type = resultState.value?.taskType ?: return false
        // Only taskType 1 or 3 counts as video, and every other value is treated as an image.
        return type == 1 || type == 3
    }
}
