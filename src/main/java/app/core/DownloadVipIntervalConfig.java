package app.core;

public final class DownloadVipIntervalConfig implements w40.a_2 {
    @Override
    public final Object invoke() {
        // The JSON literal with time 7 and interval 1 is the default for this key.
        return AppConfig.getConfigOrDefault("show_download_vip_interval", "{\"time\":\"7\",\"interval\":\"1\"}");
    }
}
