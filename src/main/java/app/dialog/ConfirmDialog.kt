/*
 * Shows a confirm dialog with a title, an optional message and up to two buttons, each of which
 * forwards to a settable DialogInterface listener. The binding is inflated at construction.
 * onCreate fills and shows the views, and onStart fixes the window width, so the listeners can be
 * assigned any time before a tap.
 */
package app.dialog

import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import databinding.DialogConfirmBinding
import instagram.video.downloader.story.saver.ig.R
import widget.view_action_alpha

class ConfirmDialog(
    mContext: Context,
    val title: String?,
    message: String?,
    val cancelText: CharSequence?,
    val okText: CharSequence?,
    val showCancel: Boolean,
) : DismissAwareDialog(mContext, R.style.CustomDialog) {

    /**
     * Called with this dialog and 0 when OK is tapped. The dialog is not dismissed here.
     */
    var onOkClick: DialogInterface.OnClickListener? = null

    var onCancelClick: DialogInterface.OnClickListener? = null

    val message: CharSequence? = message

    /**
     * Always true, so the OK button is always shown. The title and message are therefore centred
     * exactly when showCancel is false.
     */
    val showOk: Boolean = true

    val binding = DialogConfirmBinding.inflate(LayoutInflater.from(getContext()))

    init {
        getWindow()?.clearFlags(131072)
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        var root = binding.root
        var tvOK = binding.tvOK
        var tvCancel = binding.tvCancel
        setContentView(root)
        binding.tvTitle.text = title
        var tvContent = binding.tvContent
        tvContent.setText(message)
        var message2 = message
        // The message view is hidden when the message is null or empty, so no blank gap is left.
        tvContent.visibility = if (message2 != null && message2.length > 0) View.VISIBLE else View.GONE
        tvCancel.setText(cancelText)
        tvOK.setText(okText)
        // Each callback reads its listener at tap time, so a listener assigned after onCreate
        // still takes effect.
        view_action_alpha(500, { onCancelClick?.onClick(this@ConfirmDialog, 0) }, tvCancel)
        view_action_alpha(500, { onOkClick?.onClick(this@ConfirmDialog, 0) }, tvOK)
        var z = showCancel
        tvCancel.visibility = if (z) View.VISIBLE else View.GONE
        var z2 = showOk
        tvOK.visibility = if (z2) View.VISIBLE else View.GONE
        if (!z2 || !z) {
            binding.tvTitle.gravity = 17
            binding.tvContent.gravity = Gravity.CENTER
        }
    }

    public override fun onStart() {
        super.onStart()
        var window: Window? = this.getWindow()
        if (window != null) {
            // Width example: at density 2.625, 300 × 2.625 = 787.5, and adding 0.5 gives 788 px.
            val context = this.getContext()
            // 300dp wide, rounded to the nearest pixel
            window.setLayout((300.0f * context.resources.displayMetrics.density + 0.5f).toInt(), -2)
        }
    }
}
