/*
 * Returns one of two fixed collections chosen by kind: a list of two-letter country codes, or a
 * set holding a single device model string.
 */
package ads.settings;

import kotlin.collections.SetsKt;
import kotlin.collections.CollectionsKt;

import kotlin.jvm.functions.Function0;

public final class AdCountryListSupplier implements Function0 {
    public final int kind;

    public AdCountryListSupplier(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke() {
        // Kind 0 selects the country list; every other value, negatives included, falls through to
        // the device-model set.
        switch (kind) {
            case 0:
                return CollectionsKt.listOf(new String[]{"US", "JP", "DE", "BE", "SE", "PT", "GR", "FI", "IE", "NZ", "CA", "ES", "IT", "AU", "AT", "FR", "GB", "NL", "AE", "TW", "QA", "NO", "SG", "HK", "CH", "IL", "BR", "MX", "KR", "AR", "CL", "KW", "OM", "NG", "IN"});
            default:
                return SetsKt.setOf("TECNO KG5");
        }
    }
}
