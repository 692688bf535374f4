package aigc.hottemplate

import androidx.lifecycle.viewModelScope
import generation.MivoViaTaskRecord
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * The AI core's answer to the hot-template sheet's task ([masterId]): handled on the main thread
 * in the sheet's view model scope by [CreateTaskCallbackJob] (the generated event on success; the
 * report and the refund of [index] credits, or of the free time when [isWatchAd], on failure).
 */
class HotTemplateCreateTaskCallback(
    private val vm: AigcHotTemplateViewModel,
    private val masterId: String,
    private val runFollowUp: Boolean,
    private val index: Int,
    private val isWatchAd: Boolean,
) : (Boolean, MivoViaTaskRecord?, String?) -> Unit {

    override fun invoke(success: Boolean, record: MivoViaTaskRecord?, reason: String?) {
        vm.viewModelScope.launch(Dispatchers.Main) {
            CreateTaskCallbackJob(success, vm, masterId, runFollowUp, reason.orEmpty(), index, isWatchAd).invoke(this)
        }
    }
}
