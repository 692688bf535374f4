package ad.interstitial;

import app.core.AppConfig;
import app.instance.FeatureFlags;

import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.flow.MutableStateFlow;

/**
 * Variant 0 builds the monthly value tracker. Any other variant reports the file-not-found flag.
 */
public final class MonthDayOrFileReportInvoker implements Function0 {
    public final int variant;

    public MonthDayOrFileReportInvoker(int i) {
        this.variant = i;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                // Thirty-day window with the threshold scaled by 30, e.g. a threshold of 2 gives
                // 60.
                return new AdValueTracker("ad_month_day_value", 30, AdValueTracker.ThresholdHolder.getThreshold() * 30);
            default:
                MutableStateFlow mutableStateFlow = AppConfig.defaultFalseFlow;
                return Boolean.valueOf(FeatureFlags.getInstance().isEnabled("enable_file_not_found_report"));
        }
    }
}
