package app.compose;

import app.compose.i9_2;
import app.compose.j9_2;

/**
 * Mode 0 supplies a j9_2 built from i9_2 constants. Any other mode supplies a fixed list of twenty
 * two-letter country codes.
 */
public final class CountryCodeSupplier implements kotlin.jvm.functions.Function0 {
    public final int mode;

    public CountryCodeSupplier(int mode) {
        this.mode = mode;
    }

    @Override
    public final Object invoke() {
        switch (mode) {
            case 0:
                return new j9_2(
                        i9_2.a,
                        i9_2.b,
                        i9_2.c,
                        i9_2.d,
                        i9_2.f,
                        i9_2.e,
                        i9_2.g,
                        i9_2.h
                );
            default:
                // The codes keep the order written here.
                return kotlin.collections.CollectionsKt.listOf(new String[]{
                        "HK", "KR", "JP", "TW", "TH", "CH", "US", "MY", "IT", "MX", "SA", "TR",
                        "BR", "FR", "CA", "ID", "DE", "GB", "AR", "AU"
                });
        }
    }
}
