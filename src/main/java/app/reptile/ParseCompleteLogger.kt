/*
 * Builds the parse-complete debug line and reads the result from the shared ref when invoked, so
 * it shows whatever the ref holds at that moment.
 */
package app.reptile

import http.ParseResult
import com.synerix.android.ump.ins.data.InsPostData
import com.synerix.android.ump.jsspider.SpiderConfig
import kotlin.jvm.internal.Ref

class ParseCompleteLogger(
    private val siteTag: String,
    private val config: SpiderConfig,
    private val resultRef: Ref.ObjectRef<ParseResult<InsPostData>?>,
) : Function0<String> {
    override fun invoke(): String {
        return "parseContent: parse $siteTag complete, name: ${config.name}, result: ${resultRef.element}"
    }
}
