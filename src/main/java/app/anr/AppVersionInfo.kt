package app.anr

import android.content.Context
import android.os.Build

object AppVersionInfo {
    // Column of the CPU usage in the output of "top", -1 until it has been found
    var CPU_COLUMN_INDEX = -1

    fun getVersionLabel(context: Context): String {
        try {
            val packageManager = context.packageManager
            val packageInfo = packageManager?.getPackageInfo(context.packageName, 0)

            val versionName = packageInfo?.versionName
            // longVersionCode exists from API 28. Older versions use the int versionCode.
            val versionCode = if (Build.VERSION.SDK_INT < 28) {
                packageInfo?.versionCode
            } else {
                packageInfo?.longVersionCode
            }
            // Uses full-width parentheses, e.g. "1.2（45）". Returns an empty string when the lookup
            // throws.
            return "$versionName（$versionCode）"
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return ""
    }
}
