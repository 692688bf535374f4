/*
 * Posts a name, email and message, each optional, to a separate form, and the base class adds the
 * shared metadata.
 */
package app.feedback2

/**
 * 多字段反馈
 */
class MultiFieldFeedbackForm(private val name: String?, private val email: String?, private val message: String?) : FeedbackFormBase() {

    override fun formUrl(): String {
        return "https://docs.google.com/forms/u/0/d/e/MULTI_FIELD_FEEDBACK_FORM_ID/formResponse"
    }

    override fun formEntries(): Map<String, String?> {
        // Message comes before email here, and LinkedHashMap keeps that order when the form is
        // posted.
        return mapOf(
            "entry.2120662" to name,
            "entry.1671924864" to message,
            "entry.2042869867" to email
        )
    }
}
