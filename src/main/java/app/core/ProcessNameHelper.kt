/*
 * Finds the current process name. Android 9 and later ask the platform directly. Older releases
 * call ActivityThread.currentProcessName by reflection and, if that gives no String, match this
 * pid against running app processes. Null is returned when nothing matches or any step throws,
 * after the error goes to each logging tree.
 */
package app.core

import android.app.ActivityManager
import android.app.Application
import android.content.Context
import android.os.Build
import android.os.Process
import selnevia.instagram.video.downloader.photo.app.App
import logging.AppLogger

internal object ProcessNameHelper {
    @Suppress("DiscouragedPrivateApi")
    fun getProcessName(app: App): String? {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            return Application.getProcessName()
        }
        try {
            val getProcessName = Class.forName(
                "android.app.ActivityThread",
                false,
                ProcessNameHelper::class.java.getClassLoader()
            )
                .getDeclaredMethod("currentProcessName")
            // The method is not public, so access is opened before the static call with a null
            // receiver.
            getProcessName.setAccessible(true)
            val o = getProcessName.invoke(null)
            if (o is String) {
                return o
            }
            val pid = Process.myPid()
            val manager = app.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
            // A null or empty list, or no entry with this pid, returns null.
            val processes =
                manager.runningAppProcesses ?: return null
            if (processes.isEmpty()) {
                return null
            }
            for (process in processes) {
                if (process.pid == pid) {
                    return process.processName
                }
            }
            return null
        } catch (e: Throwable) {
            // Log at ERROR priority; the message is set once a tree accepts that priority
            if (AppLogger.isLoggable(6)) {
                var message: String? = null
                for (tree in AppLogger.trees) {
                    if (message == null && tree.isLoggable(6)) {
                        message = "getProcessName error"
                    }
                    tree.log(6, e, message)
                }
            }
            return null
        }
    }
}
