/*
 * Returns the same fixed message on every call, whatever kind, for the logger to print.
 */
package app.notices

/**
 * The log line written when the notification prompt is not shown: notifications are already on,
 * or the prompt is not due.
 */
class NotificationRejectLog(private val kind: Int) : () -> Any? {
    override fun invoke(): Any? = "通知已开启或弹窗不满足展示条件, 不请求通知权限"
}
