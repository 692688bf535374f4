package ads.settings;

import i40.p_2;

import kotlin.jvm.functions.Function0;

public final class BlockedCountriesSupplier implements Function0 {
    @Override
    public final Object invoke() {
        // Six fixed country codes, not read from remote config.
        return p_2.i(new String[]{"IR", "KP", "RU", "SY", "CU", "CN"});
    }
}
