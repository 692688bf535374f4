/*
 * A Dialog in R.style.CustomDialog that fills its layout in onCreate from the values given at
 * construction; the storage and rationale dialogs only pass their own callbacks through.
 */
package app.permission

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import instagram.video.downloader.story.saver.ig.R

/**
 * The classic permission prompt (R.layout.permission_dialog): a title, an optional rationale
 * (hidden when empty), Allow and Cancel. Each button runs its callback, then closes the dialog;
 * back and outside touches don't close it.
 */
open class PermissionDialog(
    context: Context,
    private val title: String,
    private val rationale: String,
    private val onConfirm: (() -> Any?)?,
    private val onCancel: (() -> Any?)?
) : Dialog(context, R.style.CustomDialog) {

    /**
     * Runs when the dialog is first created, so the texts are fixed for each instance.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The layout must be set before the findViewById calls below, which throw through !! if
        // the layout lacks any of the four ids.
        setContentView(R.layout.permission_dialog)
        // Both flags are needed: setCancelable(false) stops the back key and
        // setCanceledOnTouchOutside(false) stops outside taps, so only the buttons close it.
        setCancelable(false)
        setCanceledOnTouchOutside(false)
        findViewById<TextView>(R.id.tvTitle)!!.text = title
        val rationaleView = findViewById<TextView>(R.id.tvRationale)!!
        rationaleView.text = rationale
        // GONE rather than INVISIBLE, so an empty rationale leaves no blank gap between the title
        // and the buttons.
        rationaleView.visibility = if (rationale.isEmpty()) View.GONE else View.VISIBLE
        // Each listener receives its callback, which may be null, together with this dialog so it
        // can close it.
        findViewById<View>(R.id.tvAllow)!!.setOnClickListener(ConfirmDismissListener(onConfirm, this))
        findViewById<View>(R.id.tvCancel)!!.setOnClickListener(CancelDismissListener(onCancel, this))
    }
}

/**
 * Asks for the storage permission: onAllow requests it (or opens the settings), onCancel only
 * logs.
 */
class StoragePermissionDialog(
    context: Context,
    title: String,
    rationale: String,
    onAllow: () -> Any?,
    onCancel: () -> Any?
) : PermissionDialog(context, title, rationale, onAllow, onCancel)

/**
 * Explains why a permission or a setting is needed; Allow opens the settings.
 */
class PermissionRationaleDialog(
    context: Context,
    title: String,
    reason: String,
    onOpenSettingsClick: () -> Any?,
    onDeniedCallback: () -> Any?
) : PermissionDialog(context, title, reason, onOpenSettingsClick, onDeniedCallback)

/** What the helpers that ask for a permission have in common; they answer through their own launchers. */
interface PermissionCallback

/**
 * The home's notification-permission state: initialized once the home has registered its
 * permission launcher, which the prompt then uses.
 */
data class PermissionUiState(
    val initialized: Boolean = false,
    val launcher: ActivityResultLauncher<String>? = null
)
