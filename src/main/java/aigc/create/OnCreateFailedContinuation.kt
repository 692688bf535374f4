/*
 * Sets the view model's createState to CreateUiState.Failed when run in a coroutine scope.
 */
package aigc.create

/** 生成失败：把生成状态切到失败 */
class OnCreateFailedContinuation(
    val viewModel: AigcCreateViewModel,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) {
        viewModel.createState.value = CreateUiState.Failed
    }
}
