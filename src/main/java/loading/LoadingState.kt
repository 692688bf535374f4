/*
 * One app-wide flow that starts at false; late observers still see the current value.
 */
package loading

import kotlinx.coroutines.flow.MutableStateFlow

/** Whether the floating window's loading dialog is up; the download path sets it false to hide it. */
object LoadingState {
    val dialogVisible = MutableStateFlow(false)
}
