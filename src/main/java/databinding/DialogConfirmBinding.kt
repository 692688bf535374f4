package databinding

import app.ui.binding.AbstractTextDialogBinding

/** The binding of R.layout.dialog_confirm: title, content, cancel and OK texts. */
typealias DialogConfirmBinding = AbstractTextDialogBinding
