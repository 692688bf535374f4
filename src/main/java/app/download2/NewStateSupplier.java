/*
 * Factory that returns a new DelegatingSerializer around the shared VideoVersionSerializer
 * instance on every call.
 */
package app.download2;

import app.serializer.DelegatingSerializer;

import kotlin.jvm.functions.Function0;

public final class NewStateSupplier implements Function0 {
    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return new DelegatingSerializer<>(VideoVersion.VideoVersionSerializer.INSTANCE);
    }
}
