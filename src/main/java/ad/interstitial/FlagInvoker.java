/*
 * Reads one of two feature flags from FeatureFlags each time invoke runs, chosen by the variant,
 * and returns the answer boxed as a Boolean.
 */
package ad.interstitial;

import app.core.AppConfig;
import app.instance.FeatureFlags;

import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.flow.MutableStateFlow;

public final class FlagInvoker implements Function0 {
    public final int variant;

    public FlagInvoker(int i) {
        this.variant = i;
    }

    @Override
    public final Object invoke() {
        boolean isEnabled;
        // Variant 0 reads enable_back_native_int_ad and variant 1 reads track_splash_ad_loading;
        // since isEnabled is called on every invoke, a changed flag shows on the next call.
        switch (this.variant) {
            case 0:
                MutableStateFlow mutableStateFlow = AppConfig.defaultFalseFlow;
                isEnabled = FeatureFlags.getInstance().isEnabled("enable_back_native_int_ad");
                break;
            case 1:
                MutableStateFlow mutableStateFlow2 = AppConfig.defaultFalseFlow;
                isEnabled = FeatureFlags.getInstance().isEnabled("track_splash_ad_loading");
                break;
            default:
                throw new IllegalStateException("variant " + this.variant); // nothing builds this variant
        }
        return Boolean.valueOf(isEnabled);
    }
}
