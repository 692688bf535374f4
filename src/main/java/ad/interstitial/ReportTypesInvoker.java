/*
 * Returns a fixed log message for variant 0, or the report_parse_types config string with an empty
 * default for variant 1; any other variant throws IllegalStateException naming its number.
 */
package ad.interstitial;

import app.core.AppConfig;

import kotlin.jvm.functions.Function0;

public final class ReportTypesInvoker implements Function0 {
    public final int variant;

    public ReportTypesInvoker(int i) {
        this.variant = i;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                return "InterstitialLoadingTT:: DismissRunnable run: ";
            case 1:
                return AppConfig.getConfigOrDefault("report_parse_types", "");
            default:
                throw new IllegalStateException("variant " + this.variant); // an InMobi SDK call; nothing builds this variant
        }
    }
}
