/*
 * Gives the banner an open BannerAdListener subclass, so it overrides only the callbacks it needs.
 */
package app.ads.banner

import com.tradplus.ads.open.banner.BannerAdListener

open class TradPlusBannerListener : BannerAdListener()
