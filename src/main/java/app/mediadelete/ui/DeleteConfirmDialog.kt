/*
 * Asks the user to confirm a delete and whether the local file should go too. The checkbox starts
 * from the stored is_delete_local_file preference, which is true when unset. The row, the delete
 * text and the cancel text each get a tracked click listener bound to this dialog, and the
 * checkbox gets a change listener. On start, the window is sized to the display.
 */
package app.mediadelete.ui

import android.content.Context
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.WindowManager
import androidx.databinding.DataBindingUtil
import app.core.BooleanCallback
import app.core.PrefsHelper2
import app.dialog.DismissAwareDialog
import app.ui.binding.CheckableItemBinding
import click.throttle.ThemeUtils
import instagram.video.downloader.story.saver.ig.R
import logging.AppLogger

class DeleteConfirmDialog(
    context: Context,
    callback: BooleanCallback,
) : DismissAwareDialog(context, R.style.CustomDialog) {

    val binding: CheckableItemBinding =
        DataBindingUtil.inflate<CheckableItemBinding>(LayoutInflater.from(context), R.layout.dialog_delete, null, false)
    /**
     * Must stay above init, because properties initialize in declaration order and the log entry
     * built in init reads this value.
     */
    var isDeleteFile: Boolean = PrefsHelper2.getBoolean2(context, "is_delete_local_file", true)
    val dismissible: Boolean = true

    init {
        AppLogger.logger.log(ActionInvoker(this, 0))
        setContentView(binding.root)
        val clDeleteFile = binding.clDeleteFile
        ThemeUtils.setTrackedClickListener(200, ToggleCheckClickListener(this), clDeleteFile)
        val tvDelete = binding.tvDelete
        ThemeUtils.setTrackedClickListener(500, DeleteConfirmClickListener(this, callback), tvDelete)
        val tvCancel = binding.tvCancel
        ThemeUtils.setTrackedClickListener(500, DismissClickListener(this), tvCancel)
        val checkBox = binding.checkBox
        checkBox.setOnCheckedChangeListener(DeleteCheckChangeListener(this, context))
        // The change listener is attached first, so it is called here whenever the stored value
        // differs from the checkbox's state in the layout.
        checkBox.setChecked(isDeleteFile)
    }

    override fun onStart() {
        super.onStart()
        window?.let {
            val context = this.context
            val metrics = DisplayMetrics()
            (context.getSystemService("window") as WindowManager).defaultDisplay.getMetrics(metrics)
            // Width is 80% of the display, e.g. 1080 px gives 864 px; height wraps the content.
            val width = (metrics.widthPixels * 0.8).toInt()
            it.setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
        if (!dismissible) {
            setCanceledOnTouchOutside(false)
            setCancelable(false)
        }
    }

    override fun show() {
        // A second show() while the dialog is visible is ignored.
        if (isShowing) {
            return
        }
        super.show()
    }
}
