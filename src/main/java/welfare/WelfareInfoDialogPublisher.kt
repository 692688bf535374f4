/*
 * A property backed by the shared paramsState: reading returns its current value, writing a
 * non-null value goes through onInfoClick, and writing null clears the state directly.
 */
package welfare

import welfare.ui.WelfareInfoDialogParams
import welfare.ui.onInfoClick
import welfare.ui.paramsState

/**
 * The welfare info dialog's content. Setting it publishes the dialog as an info click does;
 * setting null takes it down.
 */
var welfareInfoDialogParams: WelfareInfoDialogParams?
    get() = paramsState.value
    set(value) {
        if (value != null) onInfoClick(value) else paramsState.value = null
    }
