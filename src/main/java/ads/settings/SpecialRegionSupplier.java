/*
 * Supplies a fixed list of six two-letter country codes, rebuilt from a new array on every call.
 */
package ads.settings;

import kotlin.collections.CollectionsKt;

import kotlin.jvm.functions.Function0;

public final class SpecialRegionSupplier implements Function0 {
    @Override
    public final Object invoke() {
        return CollectionsKt.listOf(new String[]{"IN", "ID", "AR", "MX", "JP", "SA"});
    }
}
