package aigc.hottemplate

import aigc.create.GenerateState
import app.aigc.cache.AigcBusinessTracker as AigcTaskReporter
import com.blankj.utilcode.util.ThreadUtils
import kotlinx.coroutines.CoroutineScope

/**
 * createTask 回调结果的处理逻辑。
 */
class CreateTaskCallbackJob(
    private val isSuccess: Boolean,
    private val vm: AigcHotTemplateViewModel,
    private val masterId: String,
    private val runFollowUp: Boolean,
    private val message: String,
    private val index: Int,
    private val isWatchAd: Boolean,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (isSuccess) {
            vm.generateStatus.value = GenerateState.SuccessState
            // tryEmit never suspends. If the channel cannot take the id right now, the failed
            // result is ignored.
            vm.generateEventChannel.tryEmit(masterId)
        } else {
            AigcTaskReporter.reportFailure(masterId, message)
            vm.reportError(index, isWatchAd, message)
        }
    }
}
