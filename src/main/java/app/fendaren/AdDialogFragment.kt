/*
 * Shows a Compose permission prompt inside a centred binding dialog and reports the
 * overlay-permission result through two callbacks. The content is set only once the binding
 * exists. Each time the dialog resumes, it checks Settings.canDrawOverlays and fires onConfirm.
 * Every dismissal, whatever its cause, fires onCancel after the base class has handled it.
 */
package app.fendaren

import android.content.DialogInterface
import android.provider.Settings
import android.view.LayoutInflater
import android.view.ViewGroup
import app.dialogs.BindingCenterDialog
import app.ui.binding.ComposeLayoutBinding

/**
 * The dialog that asks for the "display over other apps" permission (PermissionDialogContent).
 * [onConfirm] runs with the dialog once the permission is there when the dialog comes back to the
 * front (the user returns from the settings screen) and dismisses it; [onCancel] runs once the
 * dialog is dismissed, by that or by the close icon.
 */
class AdDialogFragment : BindingCenterDialog<ComposeLayoutBinding>() {
    var onConfirm: ((AdDialogFragment) -> Any?)? = null
    var onCancel: (() -> Any?)? = null

    /** Where the dialog was opened from. */
    var source: String? = null

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ComposeLayoutBinding =
        ComposeLayoutBinding.inflate(inflater)

    /**
     * Runs after createBinding, so binding.composeView already exists here.
     */
    override fun onBindingReady() {
        binding.composeView.setContent {
            PermissionDialogContent(
                fragmentActivity = activity,
                onClickCancel = {
                    dismiss()
                }
            )
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // This also runs when the onConfirm callback itself dismisses the dialog, so a caller can
        // receive both callbacks.
        onCancel?.invoke()
    }

    override fun onResume() {
        super.onResume()
        if (Settings.canDrawOverlays(requireContext())) {
            // This fires on every resume while the permission is held. A caller that does not
            // close the dialog here gets the callback again on the next resume.
            onConfirm?.invoke(this)
        }
    }
}
