/*
 * Kind 0 reads the log_collect flag as a boolean from FeatureFlags2, and any other kind builds a
 * new Gson with default settings on each call.
 */
package app.core;

import com.google.gson.Gson;

import app.instance.FeatureFlags2;

public final class LogCollectConfig implements kotlin.jvm.functions.Function0 {
    public final int kind;

    public LogCollectConfig(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                kotlinx.coroutines.flow.MutableStateFlow defaultFalseFlow = AppConfig.defaultFalseFlow;

                return FeatureFlags2.getInstance().getBoolean("log_collect");
            default:
                return new Gson();
        }
    }
}
