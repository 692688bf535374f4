package app.compose;

/**
 * Converts borderWidth through density on every call. No result is cached.
 */
public final class DimensionSupplier implements w40.a_2 {
    public final m3.e_2 density;
    public final float borderWidth;

    public DimensionSupplier(float borderWidth, m3.e_2 density) {
        this.density = density;
        this.borderWidth = borderWidth;
    }

    @Override
    public final Object invoke() {
        return density.J1(borderWidth);
    }
}
