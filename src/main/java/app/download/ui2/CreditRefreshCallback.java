/*
 * Function1 that converts its numeric argument to an int and launches a DownloadGuideContinuation
 * with that int and the stored state holder in the stored coroutine scope. A non-Number argument
 * throws ClassCastException.
 */
package app.download.ui2;

import kotlin.Unit;

import n0.StateHolder;

import kotlinx.coroutines.CoroutineScope;

import kotlin.jvm.functions.Function1;

public final class CreditRefreshCallback implements Function1 {
    public final CoroutineScope scope;
    public final StateHolder state;

    public CreditRefreshCallback(CoroutineScope coroutineScope, StateHolder stateHolder) {
        this.scope = coroutineScope;
        this.state = stateHolder;
    }

    @Override
    public final Object invoke(Object value) {
        int intValue = ((Number) value).intValue();
        DownloadGuideContinuation effectCoroutine = new DownloadGuideContinuation(this.state, intValue, null);
        // The Job that launch returns is dropped, and invoke returns Unit without waiting for the
        // coroutine.
        kotlinx.coroutines.BuildersKt.launch(this.scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, effectCoroutine);
        return Unit.INSTANCE;
    }
}
