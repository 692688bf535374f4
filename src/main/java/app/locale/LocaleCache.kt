/*
 * Turns the system default LocaleList into a CreditPack of LocaleItem wrappers and reuses it until
 * the default list changes. Both fields are read and replaced together under the lock, so a cached
 * pack always matches the list it was built from.
 */
package app.locale

import android.os.LocaleList
import ui.text.ComposeWrapper
import java.util.ArrayList

class LocaleCache {
    private var locales: LocaleList? = null
    private var cachedLocales: CreditPack? = null
    private val lock = ComposeWrapper()

    fun getLocales(): CreditPack {
        val currentLocales = LocaleList.getDefault()
        synchronized(lock) {
            val cached = cachedLocales
            // The check is by reference, so a new LocaleList object from getDefault rebuilds the
            // cache even when it holds the same locales.
            if (cached != null && currentLocales === locales) {
                return cached
            }
            val size = currentLocales.size()
            val list = ArrayList<LocaleItem>(size)
            for (i in 0 until size) {
                list.add(LocaleItem(currentLocales[i]))
            }
            val newCache: CreditPack = CreditPack(list)
            locales = currentLocales
            cachedLocales = newCache
            return newCache
        }
    }
}
