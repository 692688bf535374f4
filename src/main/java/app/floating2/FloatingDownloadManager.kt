package app.floating2

import android.content.Context
import android.content.Intent
import android.os.Build
import android.provider.Settings
import androidx.core.content.ContextCompat
import app.aigc.task.MultiTaskAction
import app.aigc.task.TaskQueryLambda
import app.callbacks.DismissListener
import app.common.AppChecks
import app.core.DataStores
import app.core.PrefsHelper2
import app.ui.components.DownloadScene
import config.AppConfigHolder
import app.download.AppUtil
import app.download.EventAgent
import app.download4.TaskSource
import app.floating.model.InSituDownloadStore
import app.floating.model.ItemType
import app.fendaren.AdDialogFragment
import app.fendaren.FendaRenDialog
import app.parse.DownloaderSettings
import app.init2.AppScopeHolder
import state.AppForeground
import com.android.now.appcontext.AppContextHolder
import com.blankj.utilcode.util.AppUtils
import com.google.gson.Gson
import selnevia.instagram.video.downloader.photo.floating.FloatingWindowService
import selnevia.instagram.video.downloader.photo.welfare.hvla.HvlaFloatingTrialManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

object FloatingDownloadManager {

    // hasFreeDownloads().not() => 没有免费下载次数了
    @JvmStatic
    val cache: InSituDownloadStore = InSituDownloadStore(
        DataStores.getInSituDataStore(AppContextHolder.app),
        Gson()
    )

    val floatingVisible = MutableStateFlow(false)

    /** The manager itself, for the callers that fetch it as a singleton. */
    @JvmStatic
    fun getInstance(): FloatingDownloadManager = this

    /** Logs a line of the floating window under the "FloatWindow" tag. */
    fun log(message: () -> Any?) {
        FloatWindowLogger.getFloatWindowLogger().d(message().toString())
    }
    val floatingEvents = MutableSharedFlow<ItemType>()

    /** The same requests, under the name some callers use. */
    val floatEvents: MutableSharedFlow<ItemType> get() = floatingEvents

    /** 根据配置的免费下载次数和cache.consumedInfo.consumedCount，计算用户的剩余可用免费下载次数，可能为0 */
    fun remainingFreeDownloads(): Int {
        val cnt = cache.consumedInfo.consumedCount
        // A configured count of zero or less falls back to 1. Example: max 3, consumed 5 gives -2,
        // which is clamped to 0.
        val max = AppConfigHolder.config().floatingFreeDownloadCount().takeIf { it > 0 } ?: 1L
        var remaining = (max - cnt).toInt()
        if (remaining < 0) remaining = 0
        return remaining
    }

    /** 检查用户是否还有免费下载次数 */
    fun hasFreeDownloads(): Boolean {
        return remainingFreeDownloads() > 0
    }

    fun isFloatingEnabled(): Boolean {
        val result = AppForeground.isForeground.value
        return result
    }

    /**
     * 显示悬浮下载，不会显示引导弹窗
     * @param newLink 下载链接
     */
    @JvmStatic
    fun showFloatingDownload(newLink: String, isAutoPaste: Boolean) {
        // While the app task is running, only auto-paste links get through. Others return before
        // any parse starts or any count is used.
        if (isFloatingEnabled() && !isAutoPaste) {
            return
        }
        DownloaderSettings.parseFlags.put(newLink, 15)
        EventAgent.logEvent("floating_parse_start", null)
        DownloaderSettings.startParse(
            newLink,
            if (HvlaFloatingTrialManager.enabled) TaskSource.H_FLOATING else TaskSource.FLOATING
        )
        // Each started parse uses one free download. The count rises on IO without waiting for the
        // parse result.
        AppScopeHolder.scope.launch(Dispatchers.IO) {
            IncreaseUsedCountCoroutine.run()
        }
    }

    /**
     * True on every SDK level except 28.
     */
    fun isNotPie(): Boolean {
        val result = Build.VERSION.SDK_INT != 28
        return result
    }

    fun showNoticeDialog(context: Context, source: String?) {
        val multiTaskAction = MultiTaskAction(context, 4)
        val dismissListener = DismissListener(1)
        val fendaRenDialog = FendaRenDialog()
        fendaRenDialog.viewModel = multiTaskAction
        fendaRenDialog.source = source ?: ""
        fendaRenDialog.dismissListeners.add(dismissListener)
        AppUtil.showDialogFragment(fendaRenDialog, context)
    }

    fun requestOverlayPermission(
        context: Context,
        source: String?,
        onPermissionGranted: Function0<Unit>?
    ) {
        if (Settings.canDrawOverlays(context)) {
            // With overlay permission already held, the callback runs right away and no dialog is
            // shown.
            onPermissionGranted!!.invoke()
        } else {
            // Without permission, the callback is handed only to the dialog's cancel path, wrapped
            // in a lambda.
            val delayedTask = { onPermissionGranted?.invoke() }
            val taskQueryLambda = TaskQueryLambda(1)
            val dialogFragment = AdDialogFragment().also { it ->
                it.onConfirm = taskQueryLambda
                it.onCancel = delayedTask
                it.source = source
            }
            AppUtil.showDialogFragment(dialogFragment, context)
        }
    }

    /**
     * Starts the floating download from [source]: [onPermissionGranted] runs once the overlay
     * permission is there, at once when it already is.
     */
    fun startDownload(context: Context, source: String?, onPermissionGranted: () -> Any?) {
        requestOverlayPermission(context, source) { onPermissionGranted() }
    }

    fun startFloatingService(context: Context, itemType: ItemType?) {
        val inSituDownload = AppChecks.isInSituDownload(context)
        if (!inSituDownload) {
            return
        }

        if (!AppUtils.isAppForeground()) {
            return
        }

        // Any failure here is logged and recorded with a fixed prefix. floatingVisible becomes
        // true only when a start call returns without throwing.
        runCatching {
            val intent2 = Intent(context, FloatingWindowService::class.java)
            if (itemType != null) {
                // 将枚举值传递给服务
                intent2.putExtra("floating_view_type", itemType.value)
            }
            if (Build.VERSION.SDK_INT >= 26) {
                // On API 26+, if the foreground start throws, a plain startService is tried
                // instead. If that also throws, the outer handler reports it.
                try {
                    ContextCompat.startForegroundService(context, intent2)
                } catch (e: Exception) {
                    e.printStackTrace()
                    context.startService(intent2)
                }
            } else {
                context.startService(intent2)
            }
            floatingVisible.value = true
        }.exceptionOrNull()?.let { exceptionOrNull ->
            exceptionOrNull.printStackTrace()
            val message = exceptionOrNull.message

            val msg2 = "FloatingDownloadManager startService error: " + message
            EventAgent.recordError(Exception(msg2))
        }
    }

    fun stopFloatingService(context: Context) {
        // The flag is cleared before stopService and does not depend on whether the service was
        // running.
        floatingVisible.value = false
        context.stopService(Intent(context, FloatingWindowService::class.java))
    }

    /** Whether the floating window is showing; the same flow as [floatingVisible]. */
    val isFloatingVisible: StateFlow<Boolean>
        get() = floatingVisible

    /** Where [showFloating] was asked to put the button. */
    enum class FloatPosition {
        CENTER,
    }

    /**
     * Shows the floating button once the user asked for it from the app ([scene], [from]): turns the
     * floating download on and starts the service. With a [url], its floating download starts too;
     * a download the app itself asked for ([DownloadScene.DIRECTLY]) passes like an auto-pasted link.
     * The button comes up where the user last left it; [position] is logged with the request.
     */
    fun showFloating(context: Context, scene: DownloadScene, url: String, from: String, position: FloatPosition) {
        log { "showFloating scene: $scene, from: $from, position: $position" }
        PrefsHelper2.setInSituDownload(context, true)
        startFloatingService(context, null)
        if (url.isNotBlank()) {
            showFloatingDownload(url, scene == DownloadScene.DIRECTLY)
        }
    }
}
