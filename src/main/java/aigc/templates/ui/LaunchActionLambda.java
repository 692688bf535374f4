/*
 * Turns a tab position into a coroutine. Each call unboxes the Integer argument, builds a
 * ScrollToTabLambda from the stored state and that position, and launches it on the stored scope
 * without waiting, then returns Unit at once.
 */
package aigc.templates.ui;

import kotlin.Unit;

import n0.b_2;

import kotlinx.coroutines.CoroutineScope;

import kotlin.jvm.functions.Function1;

public final class LaunchActionLambda implements Function1 {
    public final CoroutineScope scope;
    public final b_2 state;

    public LaunchActionLambda(CoroutineScope scope, b_2 state) {
        this.scope = scope;
        this.state = state;
    }

    @Override
    public Object invoke(Object positionArg) {
        // A null or non-Integer argument throws here, before anything is launched.
        int pos = (Integer) positionArg;
        AllTemplateScreenKt.ScrollToTabLambda block = new AllTemplateScreenKt.ScrollToTabLambda(this.state, pos, null);
        // Launches the block on the scope with the default context and start mode.
        kotlinx.coroutines.BuildersKt.launch(this.scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, block);
        return Unit.INSTANCE;
    }
}
