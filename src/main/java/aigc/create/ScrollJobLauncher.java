/*
 * Launches SheetHideJob on the captured coroutine scope and attaches a JobCompletionHandler. When
 * the job ends, that handler sets the resolution sheet state to false unless the layout state
 * still reports visible.
 */
package aigc.create;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;

import coroutines.CoroutineLauncher;

import kotlinx.coroutines.CoroutineScope;

import kotlin.jvm.functions.Function0;

import app.compose.ValueSupplier;

public final class ScrollJobLauncher implements Function0 {
    public final CoroutineScope $scope;
    public final ValueSupplier $layoutState;
    public final MutableState $showResolutionSettingSheet$delegate;

    public ScrollJobLauncher(CoroutineScope coroutineScope, ValueSupplier valueSupplier, MutableState mutableState) {
        this.$scope = coroutineScope;
        this.$layoutState = valueSupplier;
        this.$showResolutionSettingSheet$delegate = mutableState;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        ValueSupplier layoutState = this.$layoutState;
        // The job gets the same ValueSupplier that the completion handler checks, so both work on
        // one layout state.
        SheetHideJob hideJob = new SheetHideJob(layoutState, null);
        // The handler is registered after launch, and invokeOnCompletion still runs it if the job
        // has already finished.
        CoroutineLauncher.launch(this.$scope, null, null, hideJob, 3).invokeOnCompletion(new JobCompletionHandler(layoutState, this.$showResolutionSettingSheet$delegate));
        return Unit.INSTANCE;
    }
}
