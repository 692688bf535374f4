/*
 * Fills a lazy grid with the current history items. It takes a snapshot of the list from state and
 * reports its size as the item count. Each index is mapped to a key through ListItemMapper and to
 * a content type through GridContentTypeLambda. Item content comes from EotLabelFragment, which
 * receives the same list plus the view model, click handler, selected-ids state and flag state.
 */
package aigc.history

import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.internal.composableLambdaInstance

class TaskGridContent(param: State<List<HistoryDisplayItem>>, usage: AigcHistoryViewModel, origin: (ProcessErrorHandler) -> Unit, intBitCode: State<Set<String>>, p2: MutableState<Boolean>) : (LazyGridScope) -> Unit {
    private val param: State<List<HistoryDisplayItem>>
    private val usage: AigcHistoryViewModel
    private val origin: (ProcessErrorHandler) -> Unit
    private val intBitCode: State<Set<String>>
    private val p2: MutableState<Boolean>
    init {
        this.param = param
        this.usage = usage
        this.origin = origin
        this.intBitCode = intBitCode
        this.p2 = p2
    }
    override fun invoke(parserMode: LazyGridScope) {
        // Reading the state value here means the grid content is rebuilt when the list changes.
        // The key, type and content lambdas all share this one snapshot, so their indexes agree.
        val items = this.param.value
        val keyMapper = ListItemMapper(0)
        val misc = items.size
        val index = GridItemLambda(keyMapper, items)
        val type = GridContentTypeLambda(items, NullFunction)
        val content = EotLabelFragment(items, this.usage, this.origin, this.intBitCode, this.p2)
        // The content is wrapped as a tracked composable lambda so the grid can compose it per
        // item.
        val benchmarkConfig = composableLambdaInstance(699646206, true, content)
        parserMode.items(misc, index, null, type, benchmarkConfig)
        return 
    }
}
