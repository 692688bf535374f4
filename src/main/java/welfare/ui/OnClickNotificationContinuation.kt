/*
 * Emits true on the view model's actionChannel, suspending while emit runs.
 */
package welfare.ui

internal suspend fun WelfareDialogViewModel.onClickNotification() {
    actionChannel.emit(true)
}
