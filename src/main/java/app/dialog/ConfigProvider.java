/*
 * Supplies configuration values chosen by kind. Kind 0 returns the prefetch limit flag from
 * AppConfig; any other kind returns a JSON text of ad placement switches picked by the device's
 * performance tier. The tier checks run in order, bad first and degraded second, so a device
 * reported as both gets the bad-tier text. All three texts list the same keys and differ only in
 * their true and false values.
 */
package app.dialog;

import app.core.AppConfig;
import app.task.PerformanceTier;

public final class ConfigProvider implements kotlin.jvm.functions.Function0 {
    public final int kind;

    public ConfigProvider(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // The booleanValue call unboxes the value, so a null flag throws
                // NullPointerException here rather than being returned.
                Boolean bool = (Boolean) AppConfig.prefetchLimit.getValue();
                bool.booleanValue();
                return bool;
            default:
                // Bad-tier devices get every placement switched off.
                if (PerformanceTier.INSTANCE.isBad()) {
                    return "{\n    \"isUseBannerHome\": false,\n    \"isUseBannerLogin\": false,\n    \"isUseBannerExit\": false,\n    \"isUseBannerParse\": false,\n    \"isUseBannerDownload\": false,\n    \"isUseBannerSetting\": false,\n    \"isUseBannerPlayer\": false,\n    \"isUseBannerValbeFen\": false,\n    \"isUseNativeHome\": false,\n    \"isUseNativeExit\": false,\n    \"isUseNativePlayer\": false,\n    \"isUseNativeHistory\": false,\n    \"isUseNativeParse\": false,\n    \"isUseNativeRecommendHot\": false,\n    \"isUseInterstitialDownload\": false,\n    \"isUseInterstitialBrowser\": false,\n    \"isUseInterstitialBack\": false,\n    \"isUseRewardAd\": false,\n    \"isUseOpenAd\": false,\n    \"isUseOpenInterstitialAd\": false,\n    \"isUseNativeIntHistoryBack\": false,\n    \"isUseNativeIntBatchBack\": false,\n    \"isUseColdStartExtra\": false\n}";
                }
                // Degraded devices keep only isUseInterstitialDownload and isUseRewardAd switched
                // on.
                if (PerformanceTier.INSTANCE.isDegraded()) {
                    return "{\n    \"isUseBannerHome\": false,\n    \"isUseBannerLogin\": false,\n    \"isUseBannerExit\": false,\n    \"isUseBannerParse\": false,\n    \"isUseBannerDownload\": false,\n    \"isUseBannerSetting\": false,\n    \"isUseBannerPlayer\": false,\n    \"isUseBannerValbeFen\": false,\n    \"isUseNativeHome\": false,\n    \"isUseNativeExit\": false,\n    \"isUseNativePlayer\": false,\n    \"isUseNativeHistory\": false,\n    \"isUseNativeParse\": false,\n    \"isUseNativeRecommendHot\": false,\n    \"isUseInterstitialDownload\": true,\n    \"isUseInterstitialBrowser\": false,\n    \"isUseInterstitialBack\": false,\n    \"isUseRewardAd\": true,\n    \"isUseOpenAd\": false,\n    \"isUseOpenInterstitialAd\": false,\n    \"isUseNativeIntHistoryBack\": false,\n    \"isUseNativeIntBatchBack\": false,\n    \"isUseColdStartExtra\": false\n}";
                }
                // Devices in neither tier get the fullest set: banners for home, exit, parse and
                // isUseBannerValbeFen; native home, exit and parse; download and browser
                // interstitials; reward, open and open interstitial ads; and the cold-start extra.
                return "{\n    \"isUseBannerHome\": true,\n    \"isUseBannerLogin\": false,\n    \"isUseBannerExit\": true,\n    \"isUseBannerParse\": true,\n    \"isUseBannerDownload\": false,\n    \"isUseBannerSetting\": false,\n    \"isUseBannerPlayer\": false,\n    \"isUseBannerValbeFen\": true,\n    \"isUseNativeHome\": true,\n    \"isUseNativeExit\": true,\n    \"isUseNativePlayer\": false,\n    \"isUseNativeHistory\": false,\n    \"isUseNativeParse\": true,\n    \"isUseNativeRecommendHot\": false,\n    \"isUseInterstitialDownload\": true,\n    \"isUseInterstitialBrowser\": true,\n    \"isUseInterstitialBack\": false,\n    \"isUseRewardAd\": true,\n    \"isUseOpenAd\": true,\n    \"isUseOpenInterstitialAd\": true,\n    \"isUseNativeIntHistoryBack\": false,\n    \"isUseNativeIntBatchBack\": false,\n    \"isUseColdStartExtra\": true\n}";
        }
    }
}
