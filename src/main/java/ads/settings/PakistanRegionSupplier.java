package ads.settings;

import i40.p_2;

import kotlin.jvm.functions.Function0;

public final class PakistanRegionSupplier implements Function0 {
    @Override
    public final Object invoke() {
        // One fixed country code, not read from remote config.
        return p_2.h("PK");
    }
}
