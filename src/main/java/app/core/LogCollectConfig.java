package app.core;

import com.google.gson.Gson;

import app.instance.FeatureFlags2;

/**
 * kind 0 reads the log_collect flag; any other kind returns a new Gson per call.
 */
public final class LogCollectConfig implements w40.a_2 {
    public final int kind;

    public LogCollectConfig(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                u70.o1_2 defaultFalseFlow = AppConfig.defaultFalseFlow;

                return FeatureFlags2.getInstance().getBoolean("log_collect");
            default:
                return new Gson();
        }
    }
}
