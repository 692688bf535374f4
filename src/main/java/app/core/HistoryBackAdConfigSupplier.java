/*
 * Reads the history-back native ad config, with an empty-string fallback.
 */
package app.core;

public final class HistoryBackAdConfigSupplier implements kotlin.jvm.functions.Function0 {
    @Override
    public final Object invoke() {
        return AppConfig.getConfigOrDefault("history_back_native_int_ad_config", "");
    }
}
