/*
 * Handles a cancelled-purchase issue report from the PurchaseFailedPopup. It takes the selected
 * reason keys and free text, logs an analytics event with the text split into two bounded chunks,
 * and files the full trimmed text as feedback. One second later it posts FeedbackRunnable for the
 * popup's activity on the main handler.
 */
package app.dialog

import app.compat.ArrayConverter
import app.download.EventAgent
import app.feedback2.FeedbackManager
import app.feedback2.IssueWithContactForm
import selnevia.instagram.video.downloader.photo.app.App

class PurchaseCancelReporter(
    val popup: PurchaseFailedPopup
) : (List<String>, String) -> Unit {
    override fun invoke(
        selectKeys: List<String>,
        otherString: String
    ) {
        val activity = popup.activity

        val selectKeysString = selectKeys.toString()

        val otherStringString = otherString.trim()

        // The first chunk holds at most 99 characters. For a 150-character text it is characters
        // 0–98, and the second chunk is characters 99–149.
        val otherStringString1 = if (otherStringString.length < 99) {
            otherStringString
        } else {
            otherStringString.substring(0, 99)
        }

        // Text of 99 characters or fewer leaves the second chunk null. Beyond 198 characters the
        // rest is dropped from the event, but it still reaches the feedback form below.
        val otherStringString2 = if (otherStringString.length <= 99) {
            null
        } else {
            otherStringString.substring(99, minOf(otherStringString.length, 198))
        }

        EventAgent.logEvent(
            eventName = "purchase_cancel_issues_report",
            params = ArrayConverter.paramsOf(
                array = arrayOf(
                    "type" to selectKeysString,
                    "site" to otherStringString1,
                    "species" to otherStringString2,
                )
            ),
        )

        FeedbackManager.reportFeedback(
            IssueWithContactForm(selectKeysString, otherStringString)
        )

        App.mainHandler.postDelayed(
            FeedbackRunnable(activity),
            1000,
        )
    }
}
