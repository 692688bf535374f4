package aigc.ui

import androidx.compose.runtime.MutableIntState

// kind 0: selects a tab on the view model; otherwise: stores an int into a state
class AigcTabSelector constructor(
    private val target: Any,
    private val kind: Int
) : Function1<Any?, Unit> {
    override fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                val viewModel = target as AiGenerateViewModel
                val tab = value as AigcTab
                val selectedTab = viewModel.selectedTab
                // Writes only on a real change, so picking the current tab causes no state write
                // and no recomposition.
                if (selectedTab.value != tab) {
                    selectedTab.value = tab
                }
            }
            else -> (target as MutableIntState).intValue = value as Int
        }
    }
}
