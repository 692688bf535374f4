/*
 * Function1 that converts its numeric argument to an int and launches a PageScrollEffect coroutine
 * with it and the stored state holder in the stored scope.
 */
package app.download.ui2;

import kotlin.Unit;

import n0.StateHolder;

import kotlinx.coroutines.CoroutineScope;

import kotlin.jvm.functions.Function1;

public final class ScopeLaunchCallback implements Function1 {
    public final CoroutineScope scope;
    public final StateHolder state;

    public ScopeLaunchCallback(CoroutineScope coroutineScope, StateHolder stateHolder) {
        this.scope = coroutineScope;
        this.state = stateHolder;
    }

    @Override
    public final Object invoke(Object value) {
        int intValue = ((Number) value).intValue();
        PageScrollEffect effectCoroutine = new PageScrollEffect(this.state, intValue, null);
        // EmptyCoroutineContext adds nothing to the scope's own context, and invoke does not wait
        // for the coroutine.
        kotlinx.coroutines.BuildersKt.launch(this.scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, effectCoroutine);
        return Unit.INSTANCE;
    }
}
