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
        // The loading flag is cleared before the selection is read or the delete is launched.
        this.loadingState.setValue(Boolean.FALSE);
        AigcHistoryViewModel aigcHistoryViewModel = this.viewModel;
        // Selected ids are read before exitSelectionMode runs, so the delete works on the
        // selection present when the action fired.
        Set set = i40.w_2.v0((Iterable) aigcHistoryViewModel.selectedIds.getValue());
        aigcHistoryViewModel.exitSelectionMode();
        r6.a_2 scope = ViewModelKt.getViewModelScope(aigcHistoryViewModel);
        // reads the dispatcher holder so it is initialized before the scheduler is used
        y70.c_2 scheduler = r70.w0_2.a;
        // Deletion runs in a coroutine on the view model's scope, and this method returns before
        // it finishes.
        r70.h_2.c(scope, y70.b_2.c, null, new DeleteSelectedTasksRunner(aigcHistoryViewModel, set, null), 2);
        return Unit.INSTANCE;
    }
}
