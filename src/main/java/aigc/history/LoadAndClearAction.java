/*
 * Action that sets a captured boolean state to false, then snapshots the view model's selected ids
 * and leaves selection mode. It then launches a DeleteSelectedTasksRunner coroutine for the
 * snapshot on Dispatchers.IO in the view model's scope.
 */
package aigc.history;

import androidx.compose.runtime.MutableState;
import androidx.lifecycle.ViewModelKt;

import java.util.Set;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class LoadAndClearAction implements Function0 {
    public final AigcHistoryViewModel viewModel;
    public final MutableState loadingState;

    public LoadAndClearAction(AigcHistoryViewModel aigcHistoryViewModel, MutableState mutableState) {
        this.viewModel = aigcHistoryViewModel;
        this.loadingState = mutableState;
    }

    @Override
    public final Object invoke() {
        this.loadingState.setValue(Boolean.FALSE);
        AigcHistoryViewModel aigcHistoryViewModel = this.viewModel;
        // The ids are copied into a new set before exitSelectionMode runs. The launched coroutine
        // therefore keeps the selection even if leaving selection mode replaces or clears
        // selectedIds.
        Set set = kotlin.collections.CollectionsKt.toSet((Iterable) aigcHistoryViewModel.selectedIds.getValue());
        aigcHistoryViewModel.exitSelectionMode();
        r6.a_2 scope = ViewModelKt.getViewModelScope(aigcHistoryViewModel);
        // reads the dispatcher holder so it is initialized before the scheduler is used
        kotlinx.coroutines.CoroutineDispatcher scheduler = kotlinx.coroutines.Dispatchers.getDefault();
        // The launch happens in the scope from ViewModelKt.getViewModelScope, so the deletion is
        // tied to the view model's lifetime rather than to the composition that triggered it.
        kotlinx.coroutines.BuildersKt.launch(scope, kotlinx.coroutines.Dispatchers.getIO(), kotlinx.coroutines.CoroutineStart.DEFAULT, new DeleteSelectedTasksRunner(aigcHistoryViewModel, set, null));
        return Unit.INSTANCE;
    }
}
