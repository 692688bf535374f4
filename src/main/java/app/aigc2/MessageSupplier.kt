/*
 * Builds a log message lazily: each invoke reads the Ref's element at that moment and adds a
 * prefix chosen by kind, 0 for the compress line and any other value for the timeline line.
 */
package app.aigc2

import kotlin.jvm.internal.Ref

/**
 * 日志消息提供者：按 kind 选择前缀，拼接引用中的当前值
 */
class MessageSupplier(private val ref: Ref.ObjectRef<*>, private val kind: Int) : () -> String {

    override fun invoke(): String {
        val value: Any?
        val prefix: String
        when (kind) {
            0 -> {
                value = ref.element
                prefix = "[Compress] downloaded remote image: "
            }
            else -> {
                value = ref.element
                prefix = "TimelineTT:: checkExpireClear: expireDataSet: "
            }
        }
        // A null element is concatenated as the text "null".
        return prefix + value
    }
}
