/*
 * Exposes the VIP StateFlow as LiveData for observers. The default branch builds a new LiveData on
 * every call.
 */
package app.parse;

import purchase.VipManagerKt;

import kotlin.jvm.functions.Function0;

public final class ParseAdCompleteSupplier implements Function0 {
    public final int kind;

    public ParseAdCompleteSupplier(int i) {
        this.kind = i;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Kind 0 returns a log string. Any other kind returns a value built from
        // VipManagerKt.vipFlow(), not text.
        switch (this.kind) {
            case 0:
                return "ParseAdTT:: parseComplete: ";
            default:
                kotlinx.coroutines.flow.StateFlow productFlow = VipManagerKt.vipFlow();
                kotlinx.coroutines.CoroutineDispatcher context = kotlinx.coroutines.Dispatchers.getDefault();
                // The immediate main dispatcher delivers values without re-posting when collection
                // already runs on the main thread.
                return androidx.lifecycle.FlowLiveDataConversions.asLiveData(productFlow, kotlinx.coroutines.Dispatchers.getMain().getImmediate());
        }
    }
}
