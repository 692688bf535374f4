/*
 * Holds state named after the arguments and locals of a suspended parseWithOneParser call.
 * invokeSuspend stores the resumed result and sets the sign bit of labelFlags, for example turning
 * 1 into 0x80000001. It then re-enters outer.parseWithOneParser, passing only this continuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.ixvevex.parser

import android.os.Bundle
import com.synerix.android.ixvevex.ParserItem
import com.synerix.android.ump.js_runner.js.JsCode
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class ParseOneContinuation(
    private val outer: IxveVexParser,
    completion: Continuation<Any?>?
) : ContinuationImpl(completion) {
    var parser: IxveVexParser? = null
    var url: String? = null
    var item: ParserItem? = null
    var callback: ((String, String) -> Any?)? = null
    var bundle: Bundle? = null
    var jsCode: JsCode? = null
    var startTime: Long = 0L
    var result: Result<Any?> = Result.success(null)
    var labelFlags: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        labelFlags = labelFlags or Int.MIN_VALUE
        return outer.parseWithOneParser(null, null, null, this)
    }
}
