/*
 * Holds logger settings with defaults, and exposes the app's version name, which is read from the
 * package manager once.
 */
package app.logging

import app.extrainfo.ExtraInfoProvider
import com.android.now.appcontext.AppContextHolder
import java.util.concurrent.TimeUnit

data class LoggerConfig(
    val userId: String = "",
    val batchFileSize: Long = 1024 * 1024 * 2L,// 2m
    val expiredTimeMs: Long = TimeUnit.DAYS.toMillis(3),
    val diskLogMinLevel: Int = 5,
    val extraInfoProvider: ExtraInfoProvider = ExtraInfoProvider(),
) {
    companion object {
        /**
         * Computed on first access only. Any failure yields the fixed unknown label, while a null
         * versionName stays null.
         */
        val appVersion: String? by lazy(AppVersionProvider)
    }

    private object AppVersionProvider : () -> String? {
        override fun invoke(): String? = try {
            AppContextHolder.appContext.packageManager.getPackageInfo(
                AppContextHolder.appContext.packageName,
                0
            ).versionName
        } catch (e: Throwable) {
            "App-Version-Unknown"
        }
    }

    /**
     * enableLogcat, enableDiskLog and logUploader are printed as fixed values; they are not fields
     * of this class.
     */
    override fun toString(): String {
        return "LoggerConfig(enableLogcat=false, enableDiskLog=false, userId=$userId, batchFileSize=$batchFileSize, expiredTimeMs=$expiredTimeMs, diskLogMinLevel=$diskLogMinLevel, logUploader=null, extraInfoProvider=$extraInfoProvider)"
    }
}
