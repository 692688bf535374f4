/*
 * Reads the VIP interval config, defaulting to JSON with time 7 and interval 1.
 */
package app.core;

public final class DownloadVipIntervalConfig implements kotlin.jvm.functions.Function0 {
    @Override
    public final Object invoke() {
        return AppConfig.getConfigOrDefault("show_download_vip_interval", "{\"time\":\"7\",\"interval\":\"1\"}");
    }
}
