/*
 * Sends an issue with optional contact, device and extra details to its form's response endpoint,
 * mapping each value to one form entry key.
 */
package app.feedback2

class DetailedIssueReportForm(
    private val issue: String,
    private val contactInfo: String?,
    private val deviceInfo: String?,
    private val extraInfo: String?
) : FeedbackFormBase() {

    override fun formUrl(): String {
        return "https://docs.google.com/forms/u/0/d/e/DETAILED_ISSUE_REPORT_FORM_ID/formResponse"
    }

    override fun formEntries(): Map<String, String?> {
        // Null values stay in the map, and FeedbackManager turns them into empty strings before
        // posting.
        return mapOf(
            "entry.1485875520" to issue,
            "entry.661863804" to contactInfo,
            "entry.708705068" to deviceInfo,
            "entry.1012859673" to extraInfo
        )
    }
}
