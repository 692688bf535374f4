/*
 * Every mode value falls into the default branch, so each call returns the same codes in the same
 * order, from HK to AU, whatever mode was given.
 */
package app.compose;


/**
 * Supplies a fixed list of twenty two-letter country codes.
 */
public final class CountryCodeSupplier implements kotlin.jvm.functions.Function0 {
    public final int mode;

    public CountryCodeSupplier(int mode) {
        this.mode = mode;
    }

    @Override
    public final Object invoke() {
        switch (mode) {
            default:
                return kotlin.collections.CollectionsKt.listOf(new String[]{
                        "HK", "KR", "JP", "TW", "TH", "CH", "US", "MY", "IT", "MX", "SA", "TR",
                        "BR", "FR", "CA", "ID", "DE", "GB", "AR", "AU"
                });
        }
    }
}
