package ads.platform

/** The SDK a platform manager runs on, under the name the AdMob manager uses. */
typealias AdPlatformType = AdPlatform
