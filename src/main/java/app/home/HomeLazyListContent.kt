/*
 * Lazy-list content lambda that adds exactly one item to the LazyListScope it is given. Inside
 * that item it builds a HomeScreen from the stored view models, settings, context, item builder
 * and states. It then invokes that HomeScreen with the item's scope.
 */
package app.home

import android.content.Context
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import app.main.MainViewModel
import app.main.ParseViewModel
import app.themes.skin.SkinUiState

class HomeLazyListContent(
    private val viewModel: ParseViewModel,
    private val settings: SkinUiState,
    private val context: Context,
    private val downloadHelper: HomeViewModel,
    private val itemBuilder: (Any?) -> Unit,
    private val itemsState: MainViewModel,
    listState: MutableState<*>,
    private val selectedState: MutableState<*>
) : Function1<LazyListScope, Unit> {
    /**
     * Kept only as read-only State, while selectedState is passed on as a MutableState.
     */
    private val listState: State<*> = listState

    override fun invoke(lazyListScope: LazyListScope) {
        lazyListScope.item {
            HomeScreen(
                viewModel,
                settings,
                context,
                downloadHelper,
                itemBuilder,
                itemsState,
                listState,
                selectedState
            )(this)
        }
    }
}
