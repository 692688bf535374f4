/*
 * Submits only an issue and an optional contact, reusing the issue and contact entry keys of the
 * issue report forms.
 */
package app.feedback2

class IssueWithContactForm(private val issue: String, private val contactInfo: String?) : FeedbackFormBase() {

    override fun formUrl(): String {
        return "https://docs.google.com/forms/u/0/d/e/ISSUE_WITH_CONTACT_FORM_ID/formResponse"
    }

    override fun formEntries(): Map<String, String?> {
        return mapOf(
            "entry.661863804" to contactInfo,
            "entry.1485875520" to issue
        )
    }
}
