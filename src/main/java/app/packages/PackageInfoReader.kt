/*
 * Reads a package's first install time from the package manager, where a missing package or any
 * other failure yields 0.
 */
package app.packages

import android.content.Context
import com.google.gson.Gson

class PackageInfoReader(
    val context: Context,
    val gson: Gson,
    val label: String,
) {
    fun getInstallTime(packageName: String): Long {
        return runCatching {
            context.packageManager
                .getPackageInfo(packageName, 0)
                .firstInstallTime
        }.getOrElse {
            // בכל כשל מחזירים 0
            0L
        }
    }

}
