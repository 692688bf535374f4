/*
 * Two-argument callback switched on kind. Kind 0 forwards a string and a string map to Z5.a. Any
 * other kind parses a URL through MainActivity and returns the ParseResult synchronously. It
 * registers a listener, starts parsing in the activity's lifecycle scope, then waits on a
 * one-count latch until the listener fires.
 */
package app.callbacks2

import android.view.KeyEvent
import androidx.lifecycle.lifecycleScope
import com.inmobi.media.Z5
import selnevia.instagram.video.downloader.photo.main.MainActivity
import java.util.concurrent.CountDownLatch
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.launch
import http.ParseResult

class BlockingActivityCall(val target: KeyEvent.Callback?, val kind: Int) : Function2<Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?): Any? = when (kind) {
        0 -> Z5.a(target as Z5, p1 as String, p2 as Map<String, String>)
        else -> {
            val mainActivity = target as MainActivity
            val url = p1 as String
            val gate = CountDownLatch(1)
            val outcome = Ref.ObjectRef<ParseResult?>()
            // The listener is registered before the launch so it is already in place when parsing
            // can first report a result.
            mainActivity.setParseListener { result ->
                outcome.element = result
                gate.countDown()
            }
            mainActivity.lifecycleScope.launch { mainActivity.parseUrl(url) }
            // Blocks until the listener delivers the parse result
            gate.await()
            // Returns whatever the listener stored, which may be null.
            outcome.element
        }
    }
}
