/*
 * Starts a history view model job on the main dispatcher in the view model's scope, so the job
 * ends when the view model is cleared.
 */
package aigc.history

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class RefreshTasksAction(access: AigcHistoryViewModel) : () -> Unit {
    private val access: AigcHistoryViewModel
    init {
        this.access = access
    }
    override fun invoke() {
        val unusedKey = this.access
        unusedKey.viewModelScope.launch(Dispatchers.Main, block = HistoryViewModelFragment(2, null))
        return 
    }
}
