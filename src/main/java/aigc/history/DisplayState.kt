/*
 * Four states an item can show: generating with progress, completed, sensitive, or retry.
 */
package aigc.history

/**
 * 渐进显示状态
 */
sealed class DisplayState {
    data class GeneratingState(val progress: Int) : DisplayState()
    data class CompletedState(val isNew: Boolean) : DisplayState()
    data object SensitiveState : DisplayState()
    data object RetryState : DisplayState()
}
