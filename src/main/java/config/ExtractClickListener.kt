/*
 * A click handler used as a (View) -> Unit lambda. It closes the sheet before starting extraction
 * and passes an empty callback, so the result is not handled here.
 */
package config

import android.view.View
import app.audio.extract.AudioExtractManager
import app.dialog.FileOperationDialog

/**
 * The "extract audio" row of a downloaded task's action sheet: closes the sheet and extracts the
 * video's sound track, unless an extraction of it is already running. [kind] is the caller's tag.
 */
class ExtractClickListener(private val dialog: FileOperationDialog, private val kind: Int) : (View) -> Unit {
    override fun invoke(view: View) {
        dialog.dismissSafely()
        AudioExtractManager.extractIfIdle(dialog.taskVO, dialog.mContext) { _, _ -> }
    }
}
