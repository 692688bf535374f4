/*
 * Returns one of three values on each invoke, picked by the variant fixed at construction: a fixed
 * log message for variant 0, the ai_generate_enable config string for variant 1, and a new random
 * six-character string for any other variant.
 */
package ad.interstitial;

import app.aigc.cache.AigcConfig;

import app.core.AppConfig;
import app.core.AppUtils;

import java.util.List;

import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.flow.MutableStateFlow;

import util.RandomStrings;

public final class AiGenerateInvoker implements Function0 {
    /**
     * Set once in the constructor and read on every invoke; any value other than 0 or 1 takes the
     * random-string branch.
     */
    public final int variant;

    public AiGenerateInvoker(int i) {
        this.variant = i;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                return "InterstitialLoadingTT:: showProgressDialog onDestroy: ";
            case 1:
                MutableStateFlow mutableStateFlow = AppConfig.defaultFalseFlow;
                // Defaults to "1" only when the current country code is in the list held by
                // AigcConfig.aiCountries. A configured value overrides it.
                return AppConfig.getConfigOrDefault("ai_generate_enable", ((List) AigcConfig.aiCountries.getValue()).contains(AppUtils.getCountryCode()) ? "1" : "0");
            default:
                return RandomStrings.randomString(6);
        }
    }
}
