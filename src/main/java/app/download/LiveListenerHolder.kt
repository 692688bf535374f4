/*
 * Holds a handler bound to the main looper and a set of observers, so the same observer is kept
 * only once.
 */
package app.download

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.Observer
import java.util.HashSet

internal class LiveListenerHolder<T> {
    val handler = Handler(Looper.getMainLooper())

    val listeners = HashSet<Observer<T>>()
}
