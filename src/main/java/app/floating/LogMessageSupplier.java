/*
 * Supplies a value chosen by kind: a tagged analytics logger, a config string, one of two fixed
 * messages, or a billing TaggedLogger. Callers must cast the Object result to match the kind they
 * built.
 */
package app.floating;

import app.core.AppConfig;
import app.core.TaggedLogger;
import app.core2.AppDependencies;
import logging.AppLogger;

import kotlin.jvm.functions.Function0;

public final class LogMessageSupplier implements Function0 {
    public final int kind;

    public LogMessageSupplier(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // Unlike the other cases, this tags the logger and returns it rather than a
                // message.
                AppLogger.AnalyticsLogger logger = AppLogger.analytics;
                // setTag acts on the shared AppLogger.analytics object itself, so every call
                // re-tags that same instance.
                logger.setTag("FloatingView");
                return logger;
            case 1:
                return AppConfig.getConfigOrDefault("discover_hot_config", "");
            case 2:
                return "buyOneTimeProduct failed";
            case 3:
                return "No user email, ignore queryMergedEntitlements";
            default:
                // Returns null when AppDependencies.getPlayerLoadControl() returns null, so
                // callers using any kind outside 0 to 3 must handle a null result.
                return AppDependencies.getPlayerLoadControl() != null ? new TaggedLogger("BillingClient:webpay") : null;
        }
    }
}
