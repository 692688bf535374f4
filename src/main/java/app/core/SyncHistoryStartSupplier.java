/*
 * Kind 0 builds a summary of startup statistics, and kind 1 creates a CloudApiSigner from the
 * configured API key. Any other kind returns a fixed message saying the history sync is starting.
 */
package app.core;

import app.config3.ApiConfig;

import cloudapi.CloudApiSigner;
import cloudapi.CloudApiSignConfig;

public final class SyncHistoryStartSupplier implements kotlin.jvm.functions.Function0 {
    public final int kind;

    public SyncHistoryStartSupplier(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // All four statistics are read before any text is built. The two counts and their
                // labels go into the builder call, and the two flags follow.
                int startUpTimes = StartupStats.getStartUpTimes();
                int startUpTimesOneDay = StartupStats.getStartUpTimesOneDay();
                boolean isNewStart = StartupStats.isFirstStartup();
                boolean isNewDay = StartupStats.isWithinFirstDay();

                StringBuilder builder = com.google.android.recaptcha.internal.a_2.c(startUpTimes, startUpTimesOneDay, "current startTimes=", ", startTimesOneDay=", ", isNewStart=");
                // The flags are appended to the returned builder, each one after its own label.
                builder.append(isNewStart);
                builder.append(", isNewDay=");
                builder.append(isNewDay);
                return builder.toString();
            case 1:
                // Each call makes a new signer around a new config that holds the API key from
                // ApiConfig.instance.
                return new CloudApiSigner(new CloudApiSignConfig(ApiConfig.instance.getApiKey()));
            default:
                return "Start syncHistoryPurchaseUserIds...";
        }
    }
}
