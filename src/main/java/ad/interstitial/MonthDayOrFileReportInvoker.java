/*
 * Returns whether the enable_file_not_found_report feature flag is on, read from FeatureFlags on
 * each invoke and boxed as a Boolean, for every variant except 0.
 */
package ad.interstitial;

import app.core.AppConfig;
import app.instance.FeatureFlags;

import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.flow.MutableStateFlow;

public final class MonthDayOrFileReportInvoker implements Function0 {
    public final int variant;

    public MonthDayOrFileReportInvoker(int i) {
        this.variant = i;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                throw new IllegalStateException("variant 0"); // a tracker of another version; nothing builds this variant
            // Every nonzero variant lands here, so variants 1, 2 and above all behave the same.
            default:
                MutableStateFlow mutableStateFlow = AppConfig.defaultFalseFlow;
                return Boolean.valueOf(FeatureFlags.getInstance().isEnabled("enable_file_not_found_report"));
        }
    }
}
