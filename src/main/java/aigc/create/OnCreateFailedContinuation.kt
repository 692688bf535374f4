package aigc.create

/** 生成失败：把生成状态切到失败 */
class OnCreateFailedContinuation(
    val viewModel: AigcCreateViewModel,
) : suspend (r70.g0_2) -> Unit {
    override suspend fun invoke(scope: r70.g0_2) {
        // Only the state changes here. Nothing is retried or cleaned up.
        viewModel.createState.value = CreateUiState.Failed
    }
}
