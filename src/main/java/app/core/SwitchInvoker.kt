/*
 * Picks its behaviour from kind, which is fixed at construction. Kind 0 turns a DataStore
 * CorruptionException into empty preferences, kind 1 takes a String and returns Unit, and any
 * other kind returns GameUIState.isPlaying. An argument of the wrong type makes the cast throw.
 */
package app.core

import androidx.datastore.core.CorruptionException
import androidx.datastore.preferences.core.emptyPreferences
import selnevia.instagram.video.downloader.photo.welfare.state.GameUIState

class SwitchInvoker(private val kind: Int) : Function1<Any?, Any?> {
    override fun invoke(it: Any?): Any? {
        when (kind) {
            0 -> {
                val exception = it as CorruptionException
                return emptyPreferences()
            }
            1 -> {
                val wallpaperResId = it as String
                return Unit
            }
            else -> {
                val state = it as GameUIState
                return state.isPlaying
            }
        }
    }
}
