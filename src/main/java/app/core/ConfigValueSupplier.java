/*
 * By kind, returns the download connection count from FeatureFlags2 as a long (0), the result of
 * RuntimeUtils.get() (2), or a fixed skip-attach message for every other kind, including 1.
 */
package app.core;


import app.instance.FeatureFlags2;

import app.util.RuntimeUtils;

public final class ConfigValueSupplier implements kotlin.jvm.functions.Function0 {
    public final int kind;

    public ConfigValueSupplier(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                kotlinx.coroutines.flow.MutableStateFlow defaultFalseFlow = AppConfig.defaultFalseFlow;
                return FeatureFlags2.getInstance().getLong("download_connection_count");
            case 2:
                return RuntimeUtils.get();
            default:
                return "no content view, skip attach";
        }
    }
}
