/*
 * Captures an AdSession, a coroutine scope and a loading MutableState, and acts on them only while
 * the session reports active. When the session is inactive, invoke does nothing and returns Unit.
 */
package app.tooltip;

import app.compose.AdSession;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

// When the session is active, launches ProcessErrorHandler on the scope and sets the state to false.
public final class SessionStopAction implements Function0 {
    public final /* synthetic */ AdSession session;
    public final /* synthetic */ kotlinx.coroutines.CoroutineScope scope;
    public final /* synthetic */ MutableState loading;

    public SessionStopAction(AdSession adSession, kotlinx.coroutines.CoroutineScope coroutineScope, MutableState mutableState) {
        this.session = adSession;
        this.scope = coroutineScope;
        this.loading = mutableState;
    }

    @Override
    public final Object invoke() {
        AdSession adSession = this.session;
        if (adSession.isActive()) {
            kotlinx.coroutines.BuildersKt.launch(this.scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new ProcessErrorHandler(adSession, null));
            // Set as soon as launch returns, without waiting for the coroutine, so the flag may
            // turn false before ProcessErrorHandler has finished.
            this.loading.setValue(Boolean.FALSE);
        }
        return Unit.INSTANCE;
    }
}
