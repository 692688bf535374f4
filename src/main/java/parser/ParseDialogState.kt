package parser

import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Process-wide visibility of the parse dialogs on the home screen. [showFailedDialog] shows the
 * sheet offered after a parse that needs a login (login, VIP or a login-free claim); the sheet
 * clears it when it is dismissed.
 */
object ParseDialogState {
    val showFailedDialog = MutableStateFlow(false)
}
