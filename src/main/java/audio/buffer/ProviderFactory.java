/*
 * Invoked as a no-argument function, returns Unit for kind 0. Any other kind, including negatives,
 * gets a new AdLayerLoadListener on every call, so no listener is shared between invocations.
 */
package audio.buffer;

import app.ads2.AdLayerLoadListener;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

public final class ProviderFactory implements Function0 {

    public final int kind;

    public ProviderFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                return Unit.INSTANCE;
            default:
                return new AdLayerLoadListener();
        }
    }
}
