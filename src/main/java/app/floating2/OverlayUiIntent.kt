package app.floating2

/** What the user did in the floating-download reminder (FloatingRemindDialog). */
sealed interface OverlayUiIntent {
    /** Closed the reminder. */
    data object DismissDialog : OverlayUiIntent

    /** Chose to turn the floating download on. */
    data object ConfirmDialog : OverlayUiIntent

    /** Ticked or unticked "do not show again". */
    data class CheckDialog(val checked: Boolean) : OverlayUiIntent
}
