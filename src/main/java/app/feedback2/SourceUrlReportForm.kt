/*
 * Posts one required source link to its form under a single entry key, along with the base class
 * metadata.
 */
package app.feedback2

/**
 * 源链接反馈
 */
class SourceUrlReportForm(private val sourceUrl: String) : FeedbackFormBase() {

    override fun formUrl(): String {
        return "https://docs.google.com/forms/u/0/d/e/SOURCE_URL_REPORT_FORM_ID/formResponse"
    }

    override fun formEntries(): Map<String, String?> {
        return mapOf(
            "entry.708705068" to sourceUrl
        )
    }
}
