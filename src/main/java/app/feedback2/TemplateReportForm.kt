/*
 * Reports a template's info and a reason, both required, as two entries of its own form, and the
 * base class adds device and user metadata.
 */
package app.feedback2

/**
 * 模板反馈
 */
class TemplateReportForm(private val templateInfo: String, private val reportReason: String) : FeedbackFormBase() {

    override fun formUrl(): String {
        return "https://docs.google.com/forms/u/0/d/e/TEMPLATE_REPORT_FORM_ID/formResponse"
    }

    override fun formEntries(): Map<String, String?> {
        return mapOf(
            "entry.1916079862" to templateInfo,
            "entry.404758174" to reportReason
        )
    }
}
