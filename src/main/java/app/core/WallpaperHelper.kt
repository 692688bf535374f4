/*
 * Sets the device wallpaper, ringtone and live video wallpaper, and prompts for the live-wallpaper
 * setting. Ringtone changes need the WRITE_SETTINGS grant. Without it the system settings screen
 * is launched; with it, Android Q and later apply the URI directly. Older versions first register
 * the file as a MediaStore ringtone row and then apply that row's URI. The live wallpaper path
 * saves the video URI to a private file before starting the wallpaper service.
 * checkWallpaperPermission asks a provider whether the live wallpaper is already set and shows a
 * rationale dialog only when it is not.
 */
package app.core

import android.app.WallpaperManager
import android.content.ContentUris
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.media.RingtoneManager
import android.net.Uri
import android.os.Build
import android.provider.MediaStore
import android.provider.Settings
import androidx.activity.result.ActivityResultLauncher
import androidx.annotation.RequiresApi
import androidx.fragment.app.FragmentActivity
import app.advert.AdvertHelper
import app.download.EventAgent
import app.download.getFormattedString
import app.download.getStringSafe
import app.executor.BackgroundExecutor
import logging.AppLogger
import app.media.download.MixedLogMessage
import app.permission.PermissionRationaleDialog
import app.toast.ToastHelper
import instagram.video.downloader.story.saver.ig.R
import selnevia.instagram.video.downloader.photo.service.LiveVideoWallpaperService
import selnevia.instagram.video.downloader.photo.service.WallpaperStateProvider
import java.io.File

object WallpaperHelper {

    /**
     * Passes no crop hint and allows backup; returns the wallpaper id from setBitmap, or 0 after
     * recording the exception's cause.
     */
    @RequiresApi(Build.VERSION_CODES.N)
    fun setBitmapSafe(manager: WallpaperManager, bitmap: Bitmap, which: Int): Int {
        return try {
            manager.setBitmap(bitmap, null, true, which)
        } catch (e: Exception) {
            EventAgent.recordError(e.cause)
            0
        }
    }

    fun setRingtone(
        ringtoneLocalUri: Uri,
        context: FragmentActivity,
        permissionLauncher: ActivityResultLauncher<Intent>
    ) {
        // The launcher result lets the caller retry once the user has granted the permission.
        if (!Settings.System.canWrite(context)) {
            // 没有权限，跳转到系统设置页面授予权限
            val intent = Intent(Settings.ACTION_MANAGE_WRITE_SETTINGS)
            // The package URI opens the grant screen for this app only.
            intent.setData(Uri.parse("package:" + context.packageName))
            permissionLauncher.launch(intent)
        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                applyRingtone(context, ringtoneLocalUri)
            } else {
                // Before Q the URI must carry a file path; path!! throws otherwise.
                val file = File(ringtoneLocalUri.path!!)
                val values = ContentValues().apply {
                    put(MediaStore.MediaColumns.DATA, file.absolutePath)
                    put(MediaStore.MediaColumns.TITLE, file.name)
                    put(MediaStore.MediaColumns.MIME_TYPE, "audio/mp3")
                    put(MediaStore.Audio.Media.IS_RINGTONE, true)
                    put(MediaStore.Audio.Media.IS_NOTIFICATION, false)
                    put(MediaStore.Audio.Media.IS_ALARM, false)
                    put(MediaStore.Audio.Media.IS_MUSIC, false)
                }

                val uri = MediaStore.Audio.Media.getContentUriForPath(file.absolutePath)
                if (uri != null) {
                    // An existing row with the same DATA path is reused instead of inserting a
                    // duplicate.
                    val cursor = context.contentResolver.query(
                        uri,
                        null,
                        MediaStore.MediaColumns.DATA + "=?",
                        arrayOf(ringtoneLocalUri.path!!),
                        null
                    )
                    if (cursor != null && cursor.moveToFirst() && cursor.count > 0) {
                        // Column 0 is read and parsed as the row id for the content URI built
                        // below.
                        val id = cursor.getString(0)
                        context.contentResolver.update(
                            uri,
                            values,
                            MediaStore.MediaColumns.DATA + "=?",
                            arrayOf(ringtoneLocalUri.path!!)
                        )
                        val newUri = ContentUris.withAppendedId(uri, id.toLong())
                        applyRingtone(context, newUri)
                    } else {
                        // When nothing matches, a new ringtone row is inserted; a null insert
                        // result leaves the ringtone unchanged.
                        val newUri = context.contentResolver.insert(uri, values)
                        if (newUri != null) {
                            applyRingtone(context, newUri)
                        }
                    }
                    // The cursor is closed after both branches; it is not closed if an earlier
                    // call throws.
                    cursor?.close()
                }
            }
        }
    }

    /**
     * Does nothing without the WRITE_SETTINGS grant; runCatching swallows failures from setting
     * the ringtone.
     */
    fun applyRingtone(context: FragmentActivity, targetRingtoneUri: Uri) {
        if (Settings.System.canWrite(context)) {
            runCatching {
                RingtoneManager.setActualDefaultRingtoneUri(
                    context.applicationContext,
                    RingtoneManager.TYPE_RINGTONE, targetRingtoneUri
                )
            }.onSuccess {
                val settedUri =
                    RingtoneManager.getActualDefaultRingtoneUri(context, RingtoneManager.TYPE_RINGTONE)
                // The success toast appears only if reading the default back returns the same URI.
                if (settedUri == targetRingtoneUri) {
                    ToastHelper.showResText(R.string.text_ringtone_success)
                }
            }
        }
    }

    fun setLiveWallpaper(
        videoUri: Uri, context: FragmentActivity, permissionLauncher: ActivityResultLauncher<Intent>
    ) {
        AppLogger.analytics.log(MixedLogMessage(videoUri, 1))
        // MODE_PRIVATE overwrites any earlier URI; the write is not guarded, so an I/O error
        // propagates to the caller.
        context.openFileOutput(
            "video_live_wallpaper_file_path",
            Context.MODE_PRIVATE
        ).use {
            it.write(videoUri.toString().toByteArray())
        }
        // Failures from the launch or from ad preloading are swallowed.
        runCatching {
            LiveVideoWallpaperService.Launcher.launch(context, permissionLauncher)
            AdvertHelper.preloadAds()
        }
    }

    fun checkWallpaperPermission(context: Context) {
        // 动态壁纸测试权限
        val bIsSelectedWallpaper = try {
            val cursor = context.contentResolver.query(
                WallpaperStateProvider.CONTENT_URI,
                null, null, null, null
            )
            cursor?.use {
                if (it.moveToFirst()) {
                    val isSet = it.getInt(it.getColumnIndexOrThrow("is_set"))
                    isSet == 1
                } else {
                    false
                }
            } ?: false
        } catch (throwable: Throwable) {
            throwable.printStackTrace()
            // On any error the wallpaper is treated as selected, so no dialog is shown.
            true
        }
        // 动态壁纸未选择的情况下，显示
        if (!bIsSelectedWallpaper) {
            // The title formats the app name into the tips string.
            val titleTxt = context.getFormattedString(
                R.string.wallpaper_permission_tips,
                context.getStringSafe(R.string.app_name)
            )
            val reason = context.getStringSafe(R.string.wallpaper_permission_desc)

            // 创建对话框实例
            val dialog = PermissionRationaleDialog(
                context = context,
                title = titleTxt,
                reason = reason,
                onOpenSettingsClick = AppSettingsOpener(context, 0),
                onDeniedCallback = EmptyCallback()
            )

            runCatching {
                // Failures are recorded with their message under a fixed prefix instead of
                // propagating.
                BackgroundExecutor.execute(dialog)
            }.onFailure {
                EventAgent.recordError(Exception("PermissionRationaleDialog_Error: ${it.message}"))
            }
        }
    }
}
