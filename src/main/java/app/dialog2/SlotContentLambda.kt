/*
 * Renders the content stored under contentKey and ignores the slot argument. Nothing is drawn when
 * the key is absent or maps to null.
 */
package app.dialog2

import androidx.compose.runtime.Composable

// 实现一个通用的 lambda，用于调用 content function
class SlotContentLambda(
    private val contentMap: Map<String, (@Composable () -> Unit)?>,
    private val contentKey: String,
) : @Composable (String) -> Unit {

    @Composable
    override fun invoke(slot: String) {
        contentMap[contentKey]?.invoke()
    }
}
