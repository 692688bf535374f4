/*
 * Holds two one-argument callbacks over an untyped target. With switching_field 1 and a positive
 * count, it fills the MainActivity's hidden notification view. It first tries the custom_service
 * notification and, if that shows nothing and message_notice is enabled, falls back to a
 * message-notice tip. It then wires the close button and slides the view in. Any other value turns
 * a WebResourceRequest into a native resource event for the WebViewHost's listener and
 * RuleDispatcher. The tip action and the close listener share the closeAction holder, so the tip
 * name set here is what they read later.
 */
package app.callbacks2

import android.view.View
import android.view.animation.AnimationUtils
import android.webkit.WebResourceRequest
import app.analytics.Analytics
import app.main.HomeTipAction
import app.main.NotificationCloseListener
import app.main.ViewClickAdapter
import click.throttle.ThemeUtils
import app.webview.WebViewApiEvent
import app.webview.RuleDispatcher
import ins.browser.WebViewHost
import instagram.video.downloader.story.saver.ig.R
import selnevia.instagram.video.downloader.photo.aihelper.AIHelper
import selnevia.instagram.video.downloader.photo.main.HomeNotification
import selnevia.instagram.video.downloader.photo.main.MainActivity
import selnevia.instagram.video.downloader.photo.view.view.HomeNotificationView
import androidx.core.content.ContextCompat
import kotlin.jvm.internal.Ref
import app.purchase.ViewUtils

/** Runs one of several merged handlers, chosen by [switching_field]. */
class NotificationHandler(val target: Any?, val switching_field: Int) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        return when (this.switching_field) {
            1 -> {
                val mainActivity = this.target as MainActivity
                // A count of zero or less does nothing at all.
                val amount = p1 as Int
                if (amount > 0) {
                    // If the binding has no toolbar notification view, nothing is shown.
                    var slideView: HomeNotificationView? = mainActivity.requireBinding().viewToolbarTool
                    if (slideView != null) {
                        // Only a hidden notification view may show a new tip.
                        if (slideView.visibility == 0) {
                            // Visibility 0 is View.VISIBLE. Clearing the reference here skips
                            // everything below when the view is already on screen.
                            slideView = null
                        }
                        if (slideView != null) {
                            val notificationView = slideView.binding
                            if (notificationView != null) {
                                // isShow is a var because the message-notice fallback below sets
                                // it to true after drawing its own tip.
                                var isShow = HomeNotification.HomeNotificationHelper.showNotification(
                                    mainActivity,
                                    "custom_service",
                                    notificationView
                                )
                                    // closeAction and from are Ref holders, so the listeners built
                                    // below read whatever value they hold when they run.
                                    // closeAction stays empty unless the fallback runs, and from
                                    // is passed to the close listener unset.
                                    val closeAction = Ref.ObjectRef<String>()
                                    closeAction.element = ""
                                    val from = Ref.ObjectRef<(() -> Unit)?>()
                                    // For example, showNotification returning false with
                                    // message_notice enabled gives the msg_notice tip. If
                                    // showNotification returned true, or message_notice is off,
                                    // this block is skipped.
                                    if (!isShow && AIHelper.isEnabled("message_notice")) {
                                        closeAction.element = "msg_notice"
                                        Analytics.logEventWithValue("home_tip_show", "msg_notice")
                                        // HomeTipAction gets the same closeAction holder that was
                                        // set to msg_notice just above.
                                        val listener = HomeTipAction(closeAction, mainActivity)
                                        // Hides the background layer before the tip content is
                                        // restyled. Its drawable is replaced with bg_notify_view
                                        // further down.
                                        notificationView.notificationBg.visibility = View.GONE

                                        // Clearing the action image's background leaves only the
                                        // themed tip icon that is set next.
                                        notificationView.actionBg.setBackground(null)

                                        // The icon is resolved from the floating_ic_tip_service
                                        // theme attribute, so it follows the current theme.
                                        notificationView.actionBg.setImageResource(
                                            ThemeUtils.getThemeResourceId(
                                                mainActivity,
                                                R.attr.floating_ic_tip_service
                                            )
                                        )

                                        notificationView.contentText.setText(
                                            mainActivity.getString(R.string.notification_custom_service_title)
                                        )

                                        notificationView.contentText.setTextColor(
                                            ThemeUtils.getThemeColor(
                                                mainActivity,
                                                R.attr.common_text_grey
                                            )
                                        )

                                        // Removes any compound drawables an earlier notification
                                        // left on the content text.
                                        notificationView.contentText.setCompoundDrawablesWithIntrinsicBounds(
                                            null,
                                            null,
                                            null,
                                            null
                                        )

                                        notificationView.titleText.setText(
                                            mainActivity.getString(
                                                R.string.notification_custom_service_content
                                            )
                                        )

                                        notificationView.titleText.setTextColor(
                                            ThemeUtils.getThemeColor(
                                                mainActivity,
                                                R.attr.common_light_000000
                                            )
                                        )

                                        notificationView.actionText.setText(
                                            mainActivity.getString(R.string.view)
                                        )

                                        notificationView.actionText.setTextColor(
                                            ContextCompat.getColor(
                                                mainActivity,
                                                R.color.colorAccent
                                            )
                                        )

                                        notificationView.notificationBg.setBackgroundResource(
                                            R.drawable.bg_notify_view
                                        )

                                        // Taps on the content area reach HomeTipAction through the
                                        // click adapter.
                                        ViewUtils.setOnClick(
                                            notificationView.contentLayout,
                                            ViewClickAdapter(listener)
                                        )

                                        // Marks the tip as shown, so the close button wiring and
                                        // slide-in below run for it too.
                                        isShow = true
                                    }
                                    // This runs for either a shown custom_service notification or
                                    // the message-notice tip. Otherwise the view stays hidden and
                                    // no close listener is set.
                                    if (isShow) {
                                        ViewUtils.setOnClick(
                                            notificationView.closeIcon,
                                            NotificationCloseListener(
                                                from,
                                                closeAction,
                                                mainActivity
                                            )
                                        )

                                        // Reads the toolbar view afresh from the binding and
                                        // shadows the outer slideView.
                                        val slideView: View? = mainActivity.requireBinding().viewToolbarTool

                                        if (slideView != null) {
                                            // Clearing any running animation first lets the
                                            // slide-in start from its beginning.
                                            slideView.clearAnimation()
                                            // The view is made visible before the animation
                                            // starts, so it remains visible after the slide-in
                                            // ends.
                                            slideView.setVisibility(View.VISIBLE)
                                            val animation = AnimationUtils.loadAnimation(
                                                mainActivity,
                                                R.anim.notify_slide_in_down
                                            )
                                            slideView.startAnimation(animation)
                                        }
                                    }
                            }
                        }
                    }
                }
                Unit
            }

            else -> {
                val webViewHost = this.target as WebViewHost
                val request = p1 as WebResourceRequest
                val url = request.url
                // A null URL becomes an empty string, and an empty URL ends the handler without
                // sending an event.
                var urlString: String? = if (url == null) null else url.toString()
                if (urlString == null) {
                    urlString = ""
                }
                if (urlString.length == 0) {
                    return Unit
                }
                // The event is tagged NATIVE with type resource and carries the request's URL,
                // method and headers.
                val webViewApiEvent = WebViewApiEvent(
                    WebViewApiEvent.EventSource.NATIVE,
                    "resource",
                    urlString,
                    request.method,
                    headers = request.requestHeaders
                )
                // The host's listener receives the event before RuleDispatcher matches it against
                // the host's sites and current URL.
                webViewHost.onEvent.invoke(webViewApiEvent)
                RuleDispatcher.dispatch(webViewHost.sites, webViewHost.currentUrl, webViewApiEvent)
                Unit
            }
        }
    }
}
