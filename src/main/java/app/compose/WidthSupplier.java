/*
 * Supplier with two modes chosen by type. Type 0 passes c1.w2_2.f, c1.w2_2.g and the item's a()
 * value to y0_2.c and wraps the float in m3.i_2. Any other type runs params as a Function0 and
 * returns Unit.
 */
package app.compose;

public final class WidthSupplier implements kotlin.jvm.functions.Function0 {
    public final int type;
    public final Object params;

    public WidthSupplier(Object params, int type) {
        this.type = type;
        this.params = params;
    }

    @Override
    public final Object invoke() {
        switch (this.type) {
            case 0:
                {
                    // For type 0, params must be a c1.w2_2.b or the cast throws.
                    c1.w2_2.b item = (c1.w2_2.b) this.params;
                    float result = androidx.compose.foundation.lazy.layout.y0_2.c(c1.w2_2.f, c1.w2_2.g, item.a());
                    return new m3.i_2(result);
                }
            // params must be a Function0 here; otherwise the cast throws before anything runs.
            default:
                {
                    ((kotlin.jvm.functions.Function0) this.params).invoke();
                    return kotlin.Unit.INSTANCE;
                }
        }
    }
}
