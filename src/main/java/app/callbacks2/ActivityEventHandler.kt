/*
 * Runs one of three one-argument callbacks on an untyped target chosen by switching_field. It can
 * refresh a MainActivity's views, finish a VideoExportingActivity, or forward a WebViewApiEvent to
 * a WebViewHost's onEvent listener and then to RuleDispatcher with the host's sites and current
 * URL.
 */
package app.callbacks2

import android.view.View
import app.webview.WebViewApiEvent
import app.webview.RuleDispatcher
import ins.browser.WebViewHost
import selnevia.instagram.video.downloader.photo.enhance.enhance.page.VideoExportingActivity
import selnevia.instagram.video.downloader.photo.main.MainActivity

/** Runs one of several merged handlers, chosen by [switching_field]. */
class ActivityEventHandler(val target: Any?, val switching_field: Int) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        return when (this.switching_field) {
            1 -> {
                val mainActivity = this.target as MainActivity
                // The Boolean is only cast and never used, but a non-Boolean argument still throws
                // here before updateViews runs.
                p1 as Boolean
                mainActivity.updateViews()
                Unit
            }
            2 -> {
                val exportingActivity = this.target as VideoExportingActivity
                exportingActivity.finish()
                Unit
            }
            else -> {
                val webViewHost = this.target as WebViewHost
                val event = p1 as WebViewApiEvent
                // The host's own listener sees the event before the rules are dispatched for it.
                webViewHost.onEvent.invoke(event)
                RuleDispatcher.dispatch(webViewHost.sites, webViewHost.currentUrl, event)
                Unit
            }
        }
    }
}
