/*
 * Picks one of two unrelated actions by kind. Kind 0 takes the argument as the anchor view and
 * shows the more-options popup for a DownloadContainerWrapper owner. Any other kind prunes a
 * mutable preferences map of date sets, so each kept set holds only today's UTC date, and it
 * stores how many keys were kept.
 */
package app.ui.actions

import android.view.View
import app.download.EventAgent
import androidx.datastore.preferences.core.longPreferencesKey
import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences

internal class MenuClickLambda(private val kind: Int, private val owner: Any) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                p1 as View
                val wrapper = owner as DownloadContainerWrapper
                EventAgent.logEvent("more_menu_show", null)
                val anchor = p1
                wrapper.context?.let { context ->
                    // Dismiss existing popup
                    wrapper.sortPanel?.dismiss()
                    val selectListener = MoreMenuSelectListener(context, wrapper)
                    val popup = DownloadOperatePopup(context, selectListener)
                    wrapper.sortPanel = popup
                    popup.showAsDropDown(anchor)
                }
                return Unit
            }

            else -> {
                val preferences = p1 as MutablePreferences
                var count = 0L
                for ((key, value) in preferences.asMap()) {
                    // Only set-valued entries are examined; entries of other types stay untouched.
                    if (value is Set<*>) {
                        @Suppress("UNCHECKED_CAST")
                        val dateSet = value as Set<String>
                        @Suppress("UNCHECKED_CAST")
                        val prefKey = key as Preferences.Key<Set<String>>
                        // LocalDate.toString gives an ISO year-month-day string, which is the form
                        // the stored sets are matched against.
                        val currentDate = java.time.LocalDate.now(java.time.ZoneOffset.UTC).toString()
                        if (dateSet.contains(currentDate)) {
                            // Example: with two set keys, one containing today and one not, the
                            // first becomes a set of just today and the second is removed, giving
                            // a count of 1.
                            preferences[prefKey] = java.util.Set.of(currentDate)
                            count++
                        } else {
                            preferences.remove(prefKey)
                        }
                    }
                }
                // Update the heartbeat count
                val countKey = longPreferencesKey("fire-count")
                // A count of zero removes the key rather than storing 0.
                if (count == 0L) {
                    preferences.remove(countKey)
                } else {
                    preferences[countKey] = count
                }
                return null
            }
        }
    }
}
