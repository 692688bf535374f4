/*
 * A centered confirm/cancel dialog whose texts and flags all come from its arguments Bundle, which
 * newInstance fills. Once the binding is ready, each text view is filled from the Bundle and
 * hidden when its text is null or empty. Both buttons are wired to listeners that call the
 * onConfirm/onCancel fields and may then dismiss. Only the Bundle is kept in the fragment's
 * arguments. The callbacks are plain fields that newInstance assigns after creating the instance.
 */
package app.dialog

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.compat.ArrayConverter
import app.dialogs.BindingCenterDialog
import androidx.core.content.ContextCompat as ResourceCompat
import app.ui.binding.ConfirmDialogBaseBinding
import app.utils.ClickBinder
import instagram.video.downloader.story.saver.ig.R

class CommonTipsDialog : BindingCenterDialog<ConfirmDialogBaseBinding>() {
    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ConfirmDialogBaseBinding {
        return ConfirmDialogBaseBinding.inflate(inflater, container, false).also {
            it.lifecycleOwner = viewLifecycleOwner
        }
    }

    var onConfirm: ((CommonTipsDialog) -> Unit)? = null
    var onCancel: ((CommonTipsDialog) -> Unit)? = null

    /**
     * getBoolean returns false for a missing key, so the true fallback applies only when arguments
     * itself is null.
     */
    override fun isCancelable(): Boolean {
        return arguments?.getBoolean("cancelable") ?: true
    }

    override fun isCanceledOnTouchOutside(): Boolean {
        return arguments?.getBoolean("canceled_on_touch_outside") ?: true
    }

    override fun onBindingReady() {
        arguments?.let { bundle ->
            val binding = binding
            // Unlike the other flags, auto_close defaults to true when the key is absent.
            val autoClose = bundle.getBoolean("auto_close", true)
            val title = bundle.getString("title")
            binding.tvTitle.text = title
            // A null or empty title hides the view, so the layout collapses instead of leaving an
            // empty gap.
            binding.tvTitle.visibility = if (!title.isNullOrEmpty()) View.VISIBLE else View.GONE
            val content = bundle.getString("content")
            binding.tvContent.text = content
            binding.tvContent.visibility = if (!content.isNullOrEmpty()) View.VISIBLE else View.GONE
            val confirmText = bundle.getString("confirm_text")
            binding.tvConfirm.text = confirmText
            binding.tvConfirm.visibility = if (!confirmText.isNullOrEmpty()) View.VISIBLE else View.GONE
            // Listeners are bound even when the button is hidden, so they take effect if it is
            // shown later.
            ClickBinder.bind(binding.tvConfirm, ConfirmClickListener(this, autoClose))
            val cancelText = bundle.getString("cancel_text")
            binding.tvCancel.text = cancelText
            binding.tvCancel.visibility = if (!cancelText.isNullOrEmpty()) View.VISIBLE else View.GONE
            ClickBinder.bind(binding.tvCancel, CancelClickListener(this, autoClose))
            // Restyles the confirm button with a gray-bordered background and black text instead
            // of its default look.
            if (bundle.getBoolean("confirm_btn_white", false)) {
                binding.tvConfirm.background = ResourceCompat.getDrawable(requireContext(), R.drawable.shape_bg_border_gray_12)
                binding.tvConfirm.setTextColor(ResourceCompat.getColor(requireContext(), R.color.text_color_black))
            }
        }
    }

    /**
     * newInstance packs every option into the arguments Bundle under the same keys that
     * onBindingReady and the overrides read. Those keys must stay in step. Labels left null
     * produce hidden views.
     */
    companion object CommonTipsDialogFactory {
        fun newInstance(
            title: String? = null,
            content: String? = null,
            confirmText: String? = null,
            cancelText: String? = null,
            onConfirm: ((CommonTipsDialog) -> Unit)? = null,
            onCancel: ((CommonTipsDialog) -> Unit)? = null,
            canceledOnTouchOutside: Boolean = true,
            cancelable: Boolean = true,
            autoClose: Boolean = true,
            confirmBtnWhite: Boolean = false
        ): CommonTipsDialog {
            return CommonTipsDialog().apply {
                arguments = ArrayConverter.toBundle(
                    "title" to title,
                    "content" to content,
                    "confirm_text" to confirmText,
                    "cancel_text" to cancelText,
                    "canceled_on_touch_outside" to canceledOnTouchOutside,
                    "cancelable" to cancelable,
                    "auto_close" to autoClose,
                    "confirm_btn_white" to confirmBtnWhite
                )
                this.onConfirm = onConfirm
                this.onCancel = onCancel
            }
        }
    }
}
