/*
 * Returns the same fixed message on every call, whatever kind.
 */
package app.messages

/** The log line written when the home's notification prompt starts its request. */
class NotificationRequestLog(private val kind: Int) : () -> Any? {
    override fun invoke(): Any? = "开始请求通知权限"
}
