/*
 * Supplies a one-element list holding the country code PK, created on each call.
 */
package ads.settings;

import kotlin.collections.CollectionsKt;

import kotlin.jvm.functions.Function0;

public final class PakistanRegionSupplier implements Function0 {
    @Override
    public final Object invoke() {
        return CollectionsKt.listOf("PK");
    }
}
