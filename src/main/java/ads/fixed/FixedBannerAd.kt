package ads.fixed

/**
 * A banner that stays where it is placed: it is not dismissible, so its load does not wait for
 * the SDK's init state the way dismissible banners do.
 */
interface FixedBannerAd
