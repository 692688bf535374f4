/*
 * Closes the xlog appender once the observed lifecycle owner reaches ON_DESTROY. Every other
 * lifecycle event is ignored.
 */
package app.log.collect

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.tencent.mars.xlog.Log

class LogLifecycleObserver : LifecycleEventObserver {
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        if (event == Lifecycle.Event.ON_DESTROY) {
            Log.appenderClose()
        }
    }
}
