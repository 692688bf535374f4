/*
 * Gates running a history task on the user's credit balance. It compares the task's required
 * credits with the view model's current assets value. When the balance is short, it opens the
 * credits purchase screen and launches a no-credits job. Otherwise it launches the task job on the
 * IO dispatcher.
 */
package aigc.history

import androidx.lifecycle.viewModelScope
import com.android.now.appcontext.AppContextHolder
import selnevia.instagram.video.downloader.photo.purchase.ui.credits.CreditsPurchaseActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class CreditsCheckAction(access: AigcHistoryViewModel, param: HistoryDisplayItem) : () -> Unit {
    private val access: AigcHistoryViewModel
    private val param: HistoryDisplayItem
    init {
        this.access = access
        this.param = param
    }
    override fun invoke() {
        val task = this.param.task
        val operator = this.access
        val intValue = task.requiredCredits
        // Example: required 5 with 3 available opens the purchase screen. A requirement of 0
        // always runs the task, whatever the balance.
        if (intValue > 0 && operator.assetsFlow.value < intValue) {
            // Not enough credits: open the purchase screen
            val current = AppContextHolder.current()
            CreditsPurchaseActivity.Launcher.start(current, "ai_credits")
            // No dispatcher is given, so this runs on viewModelScope's default main dispatcher and
            // is cancelled with the view model.
            operator.viewModelScope.launch(block = ShowNoCreditsJob(intValue, null))
        } else {
            operator.viewModelScope.launch(Dispatchers.IO, block = RunTaskJob(task, intValue, operator, null))
        }
    }
}
