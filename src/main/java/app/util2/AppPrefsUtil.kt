/*
 * Small helpers for dates, string preferences and package checks. Preferences come from a lazily
 * created SharedPreferences instance, which getPref reads and putPref writes as strings. Dates use
 * the yyyy-MM-dd pattern in local time.
 */
package app.util2

import android.content.Context
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.os.Build
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.TimeUtils
import java.util.Date

object AppPrefsUtil {
    /**
     * Created on first use and then cached for the life of the process.
     */
    private val prefs: SharedPreferences by lazy { LoadingEvent(0).invoke() as SharedPreferences }

    /** Today as yyyy-MM-dd. */
    val todayDate: String @JvmName("todayDateValue") get() = getTodayDate()

    fun getTodayDate(): String {
        val dateFormat = TimeUtils.getSafeDateFormat("yyyy-MM-dd")
        return dateFormat.format(Date(System.currentTimeMillis()))
    }

    fun parseDateToMillis(dataString: String): Long {
        // An empty string means today, which gives the millis at the start of today.
        return if (dataString.isEmpty()) {
            TimeUtils.string2Millis(getTodayDate(), "yyyy-MM-dd")
        } else {
            TimeUtils.string2Millis(dataString, "yyyy-MM-dd")
        }
    }

    fun getPref(key: String): String {
        // A missing key gives an empty string, never null.
        return prefs.getString(key, "") ?: ""
    }

    fun isPackageInstalled(context: Context, packageName: String): Boolean {
        return try {
            // API 33 and above need the ApplicationInfoFlags overload; older releases take an int
            // flag.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                context.packageManager.getApplicationInfo(
                    packageName,
                    PackageManager.ApplicationInfoFlags.of(0)
                )
            } else {
                context.packageManager.getApplicationInfo(packageName, 0)
            }
            true
        } catch (e: Throwable) {
            e.printStackTrace()
            AppUtils.isAppInstalled(packageName)
        }
    }

    fun putPref(key: String, value: String?) {
        // Null values are ignored and do not remove an existing key.
        if (value == null) {
            return
        }
        // apply writes in the background. An exception from editing is printed and dropped.
        prefs.runCatching { edit().putString(key, value).apply() }
            .onFailure {
                it.printStackTrace()
            }
    }
}
