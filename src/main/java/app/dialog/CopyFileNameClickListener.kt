/*
 * A click listener tied to one FileLocationDialog. Whether a feedback source is present decides
 * between starting FeedbackActivity and copying, and the dialog is dismissed after either branch.
 */
package app.dialog

import android.content.Context
import android.view.View
import android.widget.Toast
import com.blankj.utilcode.util.ClipboardUtils
import instagram.video.downloader.story.saver.ig.R
import selnevia.instagram.video.downloader.photo.feedback.FeedbackActivity

/**
 * The label of [FileLocationDialog]: with a feedback source it opens feedback on that link,
 * otherwise it copies the file's name. Either way the dialog closes.
 */
class CopyFileNameClickListener(
    private val dialog: FileLocationDialog,
    private val context: Context,
    private val filePath: String?,
    private val feedbackSource: String?
) : View.OnClickListener {
    override fun onClick(view: View?) {
        if (feedbackSource != null) {
            FeedbackActivity.start(context, feedbackSource)
        } else {
            // Only the last path segment is copied: "/sdcard/Download/a.mp4" gives "a.mp4", and a
            // null path copies an empty string.
            ClipboardUtils.copyText(filePath.orEmpty().substringAfterLast('/'))
            Toast.makeText(context, R.string.copied_to_clipboard, Toast.LENGTH_SHORT).show()
        }
        dialog.dismiss()
    }
}
