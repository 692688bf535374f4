/*
 * A click handler used as a plain (View) -> Unit lambda. It logs the tap, then runs the Full HD
 * parse for the task's source inside the activity's lifecycle scope, so the work stops if the
 * activity is destroyed.
 */
package config

import android.view.View
import androidx.lifecycle.lifecycleScope
import app.dialog.FileOperationDialog
import app.download.EventAgent
import app.parse.FhdManager
import kotlinx.coroutines.launch
import selnevia.instagram.video.downloader.photo.view.activity.BaseCompatActivity

/**
 * The "1080P" row of a downloaded task's action sheet: parses the post again for its Full HD
 * version (as the preview's "get Full HD" does) and closes the sheet. [kind] is the caller's tag.
 */
class Enhance1080ClickListener(private val dialog: FileOperationDialog, private val kind: Int) : (View) -> Unit {
    override fun invoke(view: View) {
        EventAgent.logEventWithFrom("get_full_hd_click", "more")
        // Without a BaseCompatActivity there is no lifecycle scope, so the tap is logged and
        // nothing else happens.
        val activity = dialog.activity as? BaseCompatActivity ?: return
        activity.lifecycleScope.launch {
            FhdManager.handleFhdParse(activity, dialog.taskVO.mediaInfo.source) {
                dialog.dismissSafely()
            }
            // Once handleFhdParse returns, the sheet is closed here as well, whether or not the
            // callback ran.
            dialog.dismissSafely()
        }
    }
}
