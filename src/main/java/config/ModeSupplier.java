package config;

import kotlin.jvm.functions.Function0;

public final class ModeSupplier implements Function0 {
    public final int variant;

    public ModeSupplier(int variant) {
        this.variant = variant;
    }

    @Override
    public final Object invoke() {
        // R8 had merged a kotlinx-datetime format builder into this supplier as variant 0; that is
        // library code and is dropped, so every variant returns the log prefix.
        return "checkShow: ";
    }
}
