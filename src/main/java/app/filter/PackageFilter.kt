/*
 * Resolves which keys of a key-to-package-name map point at installed apps. packageMap and
 * installedKeys are each built once, on first read, by their initializer objects.
 */
package app.filter

import app.util2.AppPrefsUtil
import com.android.now.appcontext.AppContextHolder

object PackageFilter {
    val packageMap by lazy(PackageMapInitializer())
    val installedKeys by lazy(InstalledKeysInitializer())

    // Keys whose package is installed on the device, other than this app itself
    @JvmStatic
    fun findInstalledKeys(map: Map<String, String>): ArrayList<String> {
        // Keys keep the map's iteration order, and an empty map gives an empty list.
        val list = ArrayList<String>()
        map.forEach { (key, packageName) ->
            runCatching {
                if (AppPrefsUtil.isPackageInstalled(AppContextHolder.getAppContext(), packageName) &&
                    packageName != AppContextHolder.getAppContext().packageName
                ) {
                    list.add(key)
                }
            }
        }
        return list
    }
}
