/*
 * Dismisses first, then passes the title to the banner notifier for task tracking.
 */
package aigc.hottemplate

import app.aigc.notify.AigcBannerNotifier

object TemplateTitleCollector {
    suspend fun collect(title: String, onDismiss: () -> Unit) {
        onDismiss()
        AigcBannerNotifier.trackTask(title)
    }
}
