/*
 * Kind 0 forwards to ko_2.b. Any other kind reports a failed URL parse from ParseFailedDialog. It
 * logs an issue, sends an analytics event, closes the dialog and posts a feedback runnable one
 * second later.
 */
package app.callbacks2

import analytics.EventAnalyticsReporter
import androidx.core.os.bundleOf
import com.inmobi.media.ko_2
import dialog.ParseFailedDialog
import dialog.ParseFeedbackRunnable
import selnevia.instagram.video.downloader.photo.app.App
import issues.IssueLogger
import issues.ParseFailedIssue

class ParseFailureReporter(val target: Any, val kind: Int) : Function0<Any?> {
    override fun invoke(): Any? = when (kind) {
        0 -> ko_2.b(target as ko_2)
        else -> {
            val fragment = target as ParseFailedDialog
            val failedUrl = fragment.url
            IssueLogger.log(ParseFailedIssue(failedUrl))
            // The url is split over two event parameters of at most 99 characters each
            val site = if (failedUrl.length >= 99) failedUrl.substring(0, 99) else failedUrl
            // Example: a 150-character url gives site as characters 0 to 98 and species as
            // characters 99 to 149. A url of 99 characters or fewer gives a null species, and
            // anything past 198 characters is dropped.
            val species = if (failedUrl.length > 99) failedUrl.substring(99, if (failedUrl.length > 198) 198 else failedUrl.length) else null
            EventAnalyticsReporter.logEvent("parse_failed_issues_report", bundleOf("site" to site, "species" to species))
            fragment.close()
            // Runs the feedback step on App.handler 1000 ms later, using the context read after
            // close() has returned.
            App.handler.postDelayed(ParseFeedbackRunnable(fragment.context), 1000L)
            Unit
        }
    }
}
