/*
 * Supplier that returns density.J1(borderWidth) on each call, so the result follows the density it
 * was built with.
 */
package app.compose;

public final class DimensionSupplier implements kotlin.jvm.functions.Function0 {
    public final androidx.compose.ui.unit.Density density;
    public final float borderWidth;

    public DimensionSupplier(float borderWidth, androidx.compose.ui.unit.Density density) {
        this.density = density;
        this.borderWidth = borderWidth;
    }

    @Override
    public final Object invoke() {
        return density.J1(borderWidth);
    }
}
