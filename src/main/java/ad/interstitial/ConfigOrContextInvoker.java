/*
 * Returns, per the variant fixed at construction, a fixed log message for variant 0, or the
 * ad_waterfall_config string for variant 1, whose default is the current value of the AdConfigs
 * exit config; any other variant returns a new StandaloneDatabaseProvider on the application
 * context from AppContextHolder.
 */
package ad.interstitial;

import android.content.Context;

import ads.settings.AdConfigs;

import app.core.AppConfig;

import com.android.now.appcontext.AppContextHolder;

import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.flow.MutableStateFlow;

public final class ConfigOrContextInvoker implements Function0 {
    public final int variant;

    public ConfigOrContextInvoker(int i) {
        this.variant = i;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                return "InterstitialLoadingTT:: subscribeIntAd: no ad";
            case 1:
                MutableStateFlow mutableStateFlow = AppConfig.defaultFalseFlow;
                return AppConfig.getConfigOrDefault("ad_waterfall_config", (String) AdConfigs.INSTANCE.getExitConfig().getValue());
            default:
                AppContextHolder.Companion.getClass();
                Context context = AppContextHolder.AppContextCompanion.getContext();
                // Each invoke builds a new provider, and nothing here keeps it, so a caller that
                // needs one shared instance must hold on to the result itself.
                return new androidx.media3.database.StandaloneDatabaseProvider(context);
        }
    }
}
