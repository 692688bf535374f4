/*
 * Ranks codec infos and unwraps call results: a scores names starting with OMX.google or
 * c2.android as 1, the raw MTK audio decoder below API 26 as -1 and all others 0, while then
 * returns a finished CallResult's data as a map.
 */
package androidx.media3.exoplayer.mediacodec

import android.os.Build
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import com.inmobi.media.l1_2
import com.inmobi.media.u9_2
import js.CallResult

class CodecPriorityResolver : MediaCodecUtil.c_2<Any?>, Continuation<Any?, Any?> {
    override fun a(codecInfo: Any?): Int {
        codecInfo as n_2
        val name: String = codecInfo.a
        return if (name.startsWith("OMX.google") || name.startsWith("c2.android")) 1 
               else if (Build.VERSION.SDK_INT < 26 && name == "OMX.MTK.AUDIO.DECODER.RAW") -1 
               else 0
    }

    override fun then(task: Task<Any?>): Any? {
        // A null result yields null, and data that is not a Map throws on the cast.
        val configuration: CallResult? = task.getResult() as CallResult?
        return configuration?.data as Map<*, *>?
    }
    
    companion object {
        @JvmStatic
        fun logCodecInfo(prefix: String, sb: l1_2, logger: u9_2, input: String) {
            logger.c(input, "$prefix$sb")
        }
    }
}
