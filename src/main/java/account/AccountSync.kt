/*
 * Holds the Application passed to init for later reads, and adapts LiveData premium-state
 * observers to a VipStateHandler.
 */
package account

import android.app.Application
import androidx.lifecycle.Observer

/** Keeps what depends on the user's account (premium state) up to date from start on. */
object AccountSync {
    @Volatile
    var app: Application? = null
        private set

    /**
     * Until init runs, app is null; a later call replaces the stored value.
     */
    fun init(app: Application) {
        this.app = app
    }

    /** Passes each premium-state change (a LiveData value) on to the handler. */
    class ObserverAdapter(private val handler: VipStateHandler) : Observer<Boolean> {
        override fun onChanged(value: Boolean) {
            handler(value)
        }
    }
}
