/*
 * Maps an issue and optional contact, device and extra details onto four entry keys, posted to
 * this form's own endpoint.
 */
package app.feedback2

/**
 * 提交问题反馈给谷歌表单
 */
class IssueReportForm(
    private val issue: String,
    private val contactInfo: String?,
    private val deviceInfo: String?,
    private val extraInfo: String?
) : FeedbackFormBase() {

    override fun formUrl(): String {
        return "https://docs.google.com/forms/u/0/d/e/ISSUE_REPORT_FORM_ID/formResponse"
    }

    override fun formEntries(): Map<String, String?> {
        // These keys match DetailedIssueReportForm, so both forms expect the same field layout.
        return mapOf(
            "entry.1485875520" to issue,
            "entry.661863804" to contactInfo,
            "entry.708705068" to deviceInfo,
            "entry.1012859673" to extraInfo
        )
    }
}
