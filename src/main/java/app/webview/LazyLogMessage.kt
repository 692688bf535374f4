/*
 * Defers building a log line until the logger invokes it. Kind 0 formats a captured rule's parse
 * result, and any other kind formats a parse config key with its failed item list.
 */
package app.webview

import com.synerix.android.ump.ins.data.InsPostData
import app.parse.pipeline.ParseProcessConfig
import kotlin.jvm.internal.Ref

/**
 * 惰性日志消息：按 [kind] 选择消息格式，仅在 [invoke] 时拼接字符串。
 */
internal class LazyLogMessage(
    private val kind: Int,
    private val first: Any?,
    private val second: Any?,
) : Function0<Any?> {

    override fun invoke(): Any? = when (kind) {
        MSG_TOOLZU_PARSED -> {
            val capture = first as CapturedApi
            val data = second as InsPostData
            // Null parts along the safe-call chains print as "null" rather than throwing, while
            // the casts above throw if the arguments don't match kind.
            buildString(48) {
                append('[').append(capture.ruleId).append("] toolzu parsed -> nodes=")
                    .append(data.nodes?.size)
                    .append(" user=").append(data.userProfile?.userName)
                    .append(" first=").append(data.basicInfo?.displayUrl)
            }
        }
        else -> {
            val config = first as ParseProcessConfig
            val result = second as Ref.ObjectRef<*>
            buildString(40) {
                append("startParse: key: ").append(config.key)
                    .append(", failProcessItemList: ").append(result.element)
            }
        }
    }

    internal companion object {
        private const val MSG_TOOLZU_PARSED = 0
    }
}
