/*
 * Returns one of three values by kind: the ad preload delay read as a long from FeatureFlags2, a
 * fixed migration-skip message, or the running SDK level.
 */
package app.core;

import android.os.Build;

import app.instance.FeatureFlags2;

public final class AdPreloadDelayConfig implements kotlin.jvm.functions.Function0 {
    public final int kind;

    public AdPreloadDelayConfig(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                kotlinx.coroutines.flow.MutableStateFlow defaultFalseFlow = AppConfig.defaultFalseFlow;

                return FeatureFlags2.getInstance().getLong("ad_preload_delay_seconds");
            case 1:
                return "Migration already completed, skipping...";
            default:
                // SDK_INT is boxed to an Integer because invoke returns Object.
                return Build.VERSION.SDK_INT;
        }
    }
}
