/*
 * Maps a finished callable's data to a parse result: data that is not a Map becomes null, and a
 * map goes through ServerResultMapper. Reading result on a failed task throws, so the failure
 * carries through.
 */
package app.facebook.media

import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import com.google.firebase.functions.HttpsCallableResult
import com.synerix.android.ump.fb.data.FBParseResult

/** Reads the parse function's answer (a map) into a parse result; a failed call stays failed. */
internal class FbResultContinuation : Continuation<HttpsCallableResult, FBParseResult?> {
    override fun then(task: Task<HttpsCallableResult>): FBParseResult? {
        val data = task.result?.data as? Map<*, *> ?: return null
        return ServerResultMapper.toParseResult(data)
    }
}
