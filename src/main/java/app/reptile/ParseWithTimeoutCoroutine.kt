/*
 * Runs a suspend parse, stores its result in a shared reference, then releases a latch that
 * another thread waits on.
 */
package app.reptile

import com.synerix.android.ump.ins.data.InsPostData
import java.util.concurrent.CountDownLatch
import kotlin.jvm.internal.Ref
import http.ParseResult

class ParseWithTimeoutCoroutine(
    private val resultRef: Ref.ObjectRef<ParseResult<InsPostData>?>,
    private val parseAction: suspend () -> ParseResult<InsPostData>,
    private val latch: CountDownLatch
) {
    suspend fun run() {
        resultRef.element = parseAction()
        // The latch is counted down after the assignment, so a thread returning from await can
        // read the result. If parseAction throws, neither step happens.
        latch.countDown()
    }
}
