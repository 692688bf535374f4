/*
 * While the tooltip is focused, blocks user input through keyboardBehavior. It dismisses the
 * tooltip when it is visible but focus has gone.
 */
package app.tooltip

import app.compose.KeyboardBehavior
import app.focus.FocusState
import app.format.UserInputMode

internal suspend fun TooltipFocusEffect(
    focusState: FocusState,
    keyboardBehavior: KeyboardBehavior,
) {
    if (focusState.isFocused) {
        keyboardBehavior.handleInput(UserInputMode.PreventUserInput)
    }

    if (keyboardBehavior.isTooltipVisible() && !focusState.isFocused) {
        keyboardBehavior.dismiss()
    }
}
