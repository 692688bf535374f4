/*
 * Gates storage-dependent work behind the storage permissions for one activity. The result
 * launcher is registered while the helper is constructed, and AndroidX only allows that before the
 * activity is started. ensurePermission runs the callback at once when permission is held.
 * Otherwise it keeps the callback as the single pending one and launches the system request, and
 * the result handler runs it only if everything was granted. showStoragePermissionDialog
 * separately builds a custom explanation dialog on the main thread.
 */
package app.permission

import android.Manifest
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.os.Looper
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import app.download.EventAgent
import app.download.AppUtil.getFormattedString
import app.download.AppUtil.getStringSafe
import app.fendaren.TargetSupplier
import logging.AnalyticsLogger
import app.permissions.StoragePermissions
import app.executor.BackgroundExecutor
import com.blankj.utilcode.util.ThreadUtils
import instagram.video.downloader.story.saver.ig.R
import selnevia.instagram.video.downloader.photo.view.activity.BaseCompatActivity

class StoragePermissionHelper(private val activityHolder: TargetSupplier) {

    /**
     * Casts the holder's target on each access, so a target that is not a BaseCompatActivity
     * throws ClassCastException.
     */
    val activity: AppCompatActivity
        get() = activityHolder.target as BaseCompatActivity

    // 权限结果回调
    @JvmField val permissionLauncher: ActivityResultLauncher<Array<String>> =
        activity.registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { isGranted: Map<String, Boolean> ->
            val allGranted = isGranted.all { it.value }
            // all on an empty map is true, so an empty result, which the contract returns for a
            // cancelled request, still runs the callback.
            if (allGranted) {
                pendingCallback?.invoke()
            }
            // Cleared on every result, so a stored callback runs at most once per launch.
            pendingCallback = null
        }

    /**
     * Holds one callback only; a second ensurePermission call before the result arrives replaces
     * the first.
     */
    private var pendingCallback: (() -> Unit)? = null


    /**
     * 显示自定义弹窗
     */
    fun showStoragePermissionDialog() {
        // Off the main thread, the method reposts itself to the main handler and returns, so the
        // dialog is built only on the main thread.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            // True when the permission was asked before and denied but can still be asked. It
            // chooses the event type and drops the description text.
            val hasShownOnce = ActivityCompat.shouldShowRequestPermissionRationale(
                activity,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            )

            AnalyticsLogger.tag("storageLogger")
            AnalyticsLogger.log(AlertRationaleLog(hasShownOnce))

            EventAgent.logEvent(
                "custom_storage_dialog_show",
                createEventParams(hasShownOnce)
            )

            val dialog = StoragePermissionDialog(
                activity,
                getFormattedString(
                    activity,
                    R.string.storage_permission_tips,
                    getStringSafe(activity, com.tradplus.ads.core.R.string.app_name)
                ),
                if (hasShownOnce) "" else getStringSafe(
                    activity,
                    R.string.storage_permission_desc
                ),
                CustomStorageAllowAction(this,hasShownOnce),
                CustomStorageCancelAction(this,hasShownOnce)
            )

            // 显示弹窗
           BackgroundExecutor.show(dialog)
        } else {
            ThreadUtils.getMainHandler().post { this.showStoragePermissionDialog() }
        }
    }

    // 主入口方法
    fun ensurePermission(callback: () -> Unit) {
        // When permission is held, the callback runs synchronously and nothing is launched or
        // logged.
        if (hasStoragePermission()) {
            callback()
            return
        }

        pendingCallback = callback

        EventAgent.logEvent("system_storage_dialog_show", null)
        permissionLauncher.launch(
            StoragePermissions.storagePermissions
        )
    }



    // 权限检查
    fun hasStoragePermission(): Boolean {
        // From Android Q (API 29) on, this returns true without checking. Below that, every listed
        // permission must be granted, so one denied permission on API 28 gives false.
        return if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            StoragePermissions.storagePermissions.all {
                ContextCompat.checkSelfPermission(
                    activity,
                    it
                ) == PackageManager.PERMISSION_GRANTED
            }
        } else true
    }

    companion object {
        // 事件参数：是否可直接请求权限
        @JvmStatic
        fun createEventParams(requested: Boolean): Bundle {
            // true maps to "request" and false to "go_settings".
            val type = if (requested) "request" else "go_settings"
            return bundleOf("type" to type)
        }
    }
}
