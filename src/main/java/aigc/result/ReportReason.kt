/*
 * Reasons offered for reporting generated content, each bound to the string resource used as its
 * label.
 */
package aigc.result

import instagram.video.downloader.story.saver.ig.R

enum class ReportReason(val labelResId: Int) {
    OFFENSIVE(R.string.aigc_report_content_offensive),
    HARMFUL(R.string.aigc_report_content_harmful),
    SEXUAL(R.string.aigc_report_content_sexual),
    VIOLENCE(R.string.aigc_report_content_violence),
    SPAM(R.string.aigc_report_content_spam),
    OTHER(R.string.text_other)
}
