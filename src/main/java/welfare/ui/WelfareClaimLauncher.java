/*
 * Click action that starts the claim coroutine in the stored scope. Each call starts a separate
 * coroutine, so two quick calls run two AnimateBlock instances at once. Nothing here tracks or
 * cancels the earlier ones.
 */
package welfare.ui;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Each invocation creates a new AnimateBlock from the repository, finish callback and result
 * state, and hands it with scope to kotlinx.coroutines.BuildersKt.launch.
 */
public final class WelfareClaimLauncher implements Function0 {
    public final kotlinx.coroutines.CoroutineScope scope;

    public final z.b_2 repository;

    public final Function0 onFinished;

    public final MutableState resultState;

    public WelfareClaimLauncher(kotlinx.coroutines.CoroutineScope scope, z.b_2 repository, Function0 onFinished, MutableState resultState) {
        this.scope = scope;
        this.repository = repository;
        this.onFinished = onFinished;
        this.resultState = resultState;
    }

    @Override
    public final Object invoke() {
        ClaimAnimationKt.AnimateBlock launchRequest = new ClaimAnimationKt.AnimateBlock(repository, onFinished, resultState, null);
        // EmptyCoroutineContext adds nothing to the scope's own context, and
        // CoroutineStart.DEFAULT schedules the block at once. The returned Job is discarded.
        kotlinx.coroutines.BuildersKt.launch(scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, launchRequest);
        return Unit.INSTANCE;
    }
}
