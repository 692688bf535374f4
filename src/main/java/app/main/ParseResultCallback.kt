/*
 * Lets a blocking caller wait on an asynchronous parse: the result goes into a shared holder
 * before the latch is released.
 */
package app.main

import http.ParseResult
import com.synerix.android.ump.ins.data.InsPostData
import java.util.concurrent.CountDownLatch
import kotlin.jvm.internal.Ref

internal class ParseResultCallback(
    private val holder: Ref.ObjectRef<ParseResult<InsPostData>>,
    private val latch: CountDownLatch,
) {
    fun onResult(url: String, result: ParseResult<InsPostData>) {
        // Set before countDown so the thread waiting on the latch reads this result; the url
        // argument is not used.
        holder.element = result
        latch.countDown()
    }
}
