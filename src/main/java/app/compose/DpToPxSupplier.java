/*
 * Supplier returning density.J1(dp) on every call. It caches nothing, so each call asks density
 * again.
 */
package app.compose;

public final class DpToPxSupplier implements kotlin.jvm.functions.Function0 {
    public final androidx.compose.ui.unit.Density density;
    public final float dp;

    public DpToPxSupplier(float dp, androidx.compose.ui.unit.Density density) {
        this.density = density;
        this.dp = dp;
    }

    @Override
    public final Object invoke() {
        return density.J1(dp);
    }
}
