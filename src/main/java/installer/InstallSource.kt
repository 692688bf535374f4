/*
 * Reports which package installed the app, choosing the platform API by SDK level.
 */
package installer

import android.content.Context
import android.os.Build

object InstallSource {
    /** The package of the store that installed the app ("" when unknown, as for side loads). */
    fun getInstallerPackageName(context: Context): String = runCatching {
        // Android 11 and later read it from InstallSourceInfo; any exception, or a null name, ends
        // as the empty string.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            context.packageManager.getInstallSourceInfo(context.packageName).installingPackageName
        } else {
            @Suppress("DEPRECATION")
            context.packageManager.getInstallerPackageName(context.packageName)
        }
    }.getOrNull() ?: ""
}
