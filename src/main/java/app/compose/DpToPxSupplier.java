package app.compose;

/**
 * Converts dp through density on every call. Nothing is cached.
 */
public final class DpToPxSupplier implements w40.a_2 {
    public final m3.e_2 density;
    public final float dp;

    public DpToPxSupplier(float dp, m3.e_2 density) {
        this.density = density;
        this.dp = dp;
    }

    @Override
    public final Object invoke() {
        return density.J1(dp);
    }
}
