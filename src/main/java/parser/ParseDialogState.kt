package parser

import app.main.MainUiState

/**
 * Process-wide visibility of the parse dialogs on the home screen. [showFailedDialog] shows the
 * sheet offered after a parse that needs a login (login, VIP or a login-free claim); the sheet
 * clears it when it is dismissed.
 */
object ParseDialogState {
    /** The home's flag that a failed parse of an Instagram link sets (MainUiState.bannerState). */
    val showFailedDialog = MainUiState.bannerState
}
