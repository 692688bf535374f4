/*
 * Click listeners for the universal dialog: three of them open its link through the shared
 * openLink step, and one only dismisses. Each keeps the dialog and its bean, or its kind, from
 * construction.
 */
package unnamed

import android.view.ContextThemeWrapper
import android.view.View
import universal.UniversalBean

/** Opens the dialog's link through the app's hooks (from the activity under the dialog's theme), then closes the dialog. */
private fun UniversalDialog.openLink(data: UniversalBean) {
    // When the config is unset the jump is skipped but the dialog still closes; a
    // ContextThemeWrapper is unwrapped one level so the jump starts from the context underneath
    // it.
    UniversalConfigHolder.config?.handleDialogActionJump((context as? ContextThemeWrapper)?.baseContext ?: context, data.dialogName, data.linkInfo)
    dismiss()
}

/** A tap on the dialog image opens its link. */
class HowToDownloadAction(private val dialog: UniversalDialog, private val data: UniversalBean) : View.OnClickListener {
    override fun onClick(v: View?) = dialog.openLink(data)
}

/** A tap on the confirm button opens the dialog's link. */
class CreditPack(private val dialog: UniversalDialog, private val data: UniversalBean) : View.OnClickListener {
    override fun onClick(v: View?) = dialog.openLink(data)
}

/** A tap on the close button dismisses the dialog. */
class WelfareManager(private val dialog: UniversalDialog, private val kind: Int) : View.OnClickListener {
    override fun onClick(v: View?) = dialog.dismiss()
}

/** A tap on the update panel opens the update link. */
class DeviceIdentity(private val dialog: UniversalDialog, private val data: UniversalBean) : View.OnClickListener {
    override fun onClick(v: View?) = dialog.openLink(data)
}
