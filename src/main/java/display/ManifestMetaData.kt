/*
 * Reads a string entry from the app's manifest meta-data. It returns an empty string when the key
 * is absent or any step of the lookup throws.
 */
package display

import android.content.pm.PackageManager
import com.android.now.appcontext.AppContextHolder

internal object ManifestMetaData {
    fun getMetaData(key: String): String =
        runCatching {
            AppContextHolder.appContext.packageManager
                .getApplicationInfo(
                    AppContextHolder.appContext.packageName,
                    PackageManager.GET_META_DATA,
                ).metaData
                .getString(key) ?: ""
        }.getOrNull() ?: ""
}
