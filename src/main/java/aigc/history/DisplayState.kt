package aigc.history

/**
 * 渐进显示状态
 */
sealed class DisplayState {
    /**
     * The progress value is stored as given, with no range enforced here.
     */
    data class Generating(val progress: Int) : DisplayState()
    data class Completed(val isNew: Boolean) : DisplayState()
    data object Sensitive : DisplayState()
    data object Retry : DisplayState()
}
