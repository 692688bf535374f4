/*
 * Handles picking a prompt by index. It clamps the index into the prompt list, stores it in
 * promptIndexState and calls refreshDuration on the view model. It then launches SheetHideJob with
 * a JobCompletionHandler that clears the resolution sheet state once the layout state is no longer
 * visible.
 */
package aigc.create;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;

import coroutines.CoroutineLauncher;

import kotlinx.coroutines.CoroutineScope;

import kotlinx.coroutines.flow.MutableStateFlow;

import kotlin.jvm.functions.Function1;

import ranges.RangeUtils;

import app.compose.ValueSupplier;

import java.util.List;

public final class TemplateScrollHandler implements Function1 {
    public final ValueSupplier $layoutState;
    public final CoroutineScope $scope;
    public final MutableState $showResolutionSettingSheet$delegate;
    public final AigcCreateViewModel viewModel;

    public TemplateScrollHandler(AigcCreateViewModel aigcCreateViewModel, CoroutineScope coroutineScope, ValueSupplier valueSupplier, MutableState mutableState) {
        this.viewModel = aigcCreateViewModel;
        this.$scope = coroutineScope;
        this.$layoutState = valueSupplier;
        this.$showResolutionSettingSheet$delegate = mutableState;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        int intValue = ((Integer) obj).intValue();
        AigcCreateViewModel aigcCreateViewModel = this.viewModel;
        int lastIndex = ((List) aigcCreateViewModel.promptListState.getValue()).size() - 1;
        // An empty prompt list gives lastIndex -1, which is raised to 0 so coerceIn gets a valid
        // range; the stored index is then 0.
        int maxIndex = lastIndex < 0 ? 0 : lastIndex;
        MutableStateFlow mutableStateFlow = aigcCreateViewModel.promptIndexState;
        // Example: with 3 prompts, an input of 7 becomes 2 and an input of -1 becomes 0.
        Integer valueOf = RangeUtils.coerceIn(intValue, 0, maxIndex);
        mutableStateFlow.setValue(valueOf);
        aigcCreateViewModel.refreshDuration();
        ValueSupplier layoutState = this.$layoutState;
        SheetHideJob hideJob = new SheetHideJob(layoutState, null);
        // The completion handler checks the same layout state the hide job was given.
        CoroutineLauncher.launch(this.$scope, null, null, hideJob, 3).invokeOnCompletion(new JobCompletionHandler(layoutState, this.$showResolutionSettingSheet$delegate));
        return Unit.INSTANCE;
    }
}
