package ads.banner2

/** The banner base under the name the AdMob banner extends. */
typealias BaseBannerAd = BannerAd
