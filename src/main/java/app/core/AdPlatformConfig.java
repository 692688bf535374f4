/*
 * Supplies either the configured ad platform name (kind 0) or the device RAM tier (any other
 * kind).
 */
package app.core;

import ads.settings.AdConfigs;

import app.device2.DeviceRamInfo;

public final class AdPlatformConfig implements kotlin.jvm.functions.Function0 {
    public final int kind;

    public AdPlatformConfig(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                String defaultPlatform;
                // The country code picks only the fallback name: RU or BY give one platform string
                // and any other code gives the other. That name is then passed to
                // AppConfig.getConfigOrDefault under the key ad_platform.
                if (AppUtils.getCountryCode().equals("RU") || AppUtils.getCountryCode().equals("BY")) {
                    defaultPlatform = "AppLovin";
                } else {
                    defaultPlatform = "Admob";
                }
                return AppConfig.getConfigOrDefault("ad_platform", defaultPlatform);
            default:
                return DeviceRamInfo.getRamTier();
        }
    }
}
