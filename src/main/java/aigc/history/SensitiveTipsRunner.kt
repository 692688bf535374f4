package aigc.history

import app.toast.ToastHelper
import instagram.video.downloader.story.saver.ig.R

/**
 * Shows the sensitive-content tip toast from a string resource.
 */
fun sensitiveTips() {
    ToastHelper.showResText(R.string.sensitive_content_tips)
}
