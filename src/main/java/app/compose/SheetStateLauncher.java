/*
 * Function0 that reads the current value of an aa_2 sheet state and launches one coroutine in the
 * captured scope. The value picks which suspend block it passes, o0_2, p0_2 or q0_2, each built
 * with the same sheet state. It returns Unit once the coroutine is started, without waiting for it
 * to finish.
 */
package app.compose;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.BuildersKt;

public final class SheetStateLauncher implements Function0 {
    public final aa_2 sheetState;
    public final CoroutineScope scope;

    public SheetStateLauncher(aa_2 sheetState, CoroutineScope scope) {
        this.sheetState = sheetState;
        this.scope = scope;
    }

    @Override
    public final Object invoke() {
        aa_2 sheetState = this.sheetState;
        ba_2 sheetValue = sheetState.c();
        int ordinal = sheetValue.ordinal();
        CoroutineScope scope = this.scope;
        // Matched by ordinal, not name: 1 uses o0_2, 2 uses p0_2, and every other value uses q0_2.
        // Reordering the ba_2 constants changes which one is passed to BuildersKt.launch.
        switch (ordinal) {
            case 1:
                {
                    // An empty context and DEFAULT start mean the block inherits the scope's
                    // context and is scheduled right away instead of waiting for a later start
                    // call.
                    BuildersKt.launch(scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new o0_2(sheetState, null));
                    break;
                }
            case 2:
                {
                    BuildersKt.launch(scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new p0_2(sheetState, null));
                    break;
                }
            default:
                {
                    BuildersKt.launch(scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new q0_2(sheetState, null));
                    break;
                }
        }
        return Unit.INSTANCE;
    }
}
