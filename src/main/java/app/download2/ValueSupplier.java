/*
 * Supplies one of two values picked by kind: a list serializer for post details, or the app's
 * primary store.
 */
package app.download2;

import app.core2.AppDependencies;

import kotlin.jvm.functions.Function0;

public final class ValueSupplier implements Function0 {
    public final int kind;

    public ValueSupplier(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                return new kotlinx.serialization.internal.ArrayListSerializer<>(PostDetails.Companion.serializer());
            default:
                // Each call asks AppDependencies again, so it returns whatever store is current at
                // that moment.
                return AppDependencies.getPrimaryStore();
        }
    }
}
