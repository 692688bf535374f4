package aigc.ui

import androidx.compose.runtime.MutableState

// kind 0: runs an action for any index; otherwise: stores the text into a state
class AigcInputChangeHandler constructor(
    private val target: Any,
    private val kind: Int
) : Function1<Any?, Unit> {
    override fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                @Suppress("UNCHECKED_CAST")
                val action = target as () -> Unit
                // The index is only type-checked, and the action runs the same for any index.
                value as Int
                action()
            }
            else -> {
                @Suppress("UNCHECKED_CAST")
                val inputState = target as MutableState<String>
                val query = value as String
                // Replacing the value recomposes every reader of the input state.
                inputState.value = query
            }
        }
    }
}
