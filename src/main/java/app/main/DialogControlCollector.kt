/*
 * Collects Boolean events; each true value launches a ClipboardLinkCheckTask in the view model's
 * scope, and false values are ignored.
 */
package app.main

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

class DialogControlCollector(
    private val viewModel: DialogControlViewModel
) : FlowCollector<Boolean> {

    override suspend fun emit(value: Boolean) {

        if (value) {
            viewModel.viewModelScope.launch {
                ClipboardLinkCheckTask(viewModel)
            }
        }
    }
}
