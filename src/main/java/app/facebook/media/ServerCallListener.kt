/*
 * Completion listener for a Firebase callable task that fills a shared result holder and releases
 * a waiting thread. On success the task result is cast to a map and converted by
 * ServerResultMapper into resultHolder. On failure or a conversion error it only logs, leaving the
 * holder untouched. latch is counted down in every branch, so a thread awaiting it wakes whether
 * or not a result arrived and must check the holder for null.
 */
package app.facebook.media

import com.synerix.android.ump.fb.data.FBParseResult
import com.google.firebase.functions.FirebaseFunctionsException
import kotlin.jvm.internal.Ref
import logging.AppLogger
import java.util.concurrent.CountDownLatch

internal class ServerCallListener(
    private val resultHolder: Ref.ObjectRef<FBParseResult?>,
    private val latch: CountDownLatch,
) : com.google.android.gms.tasks.OnCompleteListener<Any> {
    override fun onComplete(task: com.google.android.gms.tasks.Task<Any>) {
        if (task.isSuccessful) {
            AppLogger.debug { "GalveBex:: ServerParser parse: task.result=${task.result}" }
            try {
                // A result that is not a map throws ClassCastException here and is caught below
                // like a mapping error.
                resultHolder.element = ServerResultMapper.toParseResult(task.result as Map<*, *>)
            } catch (e: Exception) {
                e.printStackTrace()
                AppLogger.tag("FbdParseServer::")
                AppLogger.error { "parseInner: fbd server parse error ! 【${e.message}】" }
            }
        } else {
            when (val e = task.exception) {
                is FirebaseFunctionsException -> {
                    val code = e.code
                    val message = e.message
                    val details = e.details
                    AppLogger.tag("FbdParseServer::")
                    AppLogger.error { "parseInner: fbd server parse failed ! 【$code】【$message】【$details】" }
                }

                else -> {
                    AppLogger.tag("FbdParseServer::")
                    AppLogger.error { "parseInner: fbd server parse failed ! 【${e?.message}】" }
                }
            }
        }
        latch.countDown()
    }
}
