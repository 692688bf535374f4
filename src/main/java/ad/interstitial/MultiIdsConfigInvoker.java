/*
 * Returns, per variant, a fixed log message for the progress dialog, the ad_multi_ids_config
 * string with an empty default, or the fixed text login failed for any variant above 1.
 */
package ad.interstitial;

import app.core.AppConfig;

import kotlin.jvm.functions.Function0;

public final class MultiIdsConfigInvoker implements Function0 {
    public final int variant;

    public MultiIdsConfigInvoker(int i) {
        this.variant = i;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                return "InterstitialLoadingTT:: showProgressDialog: showDialog";
            case 1:
                return AppConfig.getConfigOrDefault("ad_multi_ids_config", "");
            default:
                return "login failed";
        }
    }
}
