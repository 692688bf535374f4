/*
 * Supplies a fixed map from four ad placement keys to cooling settings; the three interstitial
 * keys share identical values ending in 30, while OpenAd ends in 0.
 */
package ads.settings;

import kotlin.collections.MapsKt;

import selnevia.instagram.video.downloader.photo.advert.config.AdCoolingBean;

import kotlin.Pair;
import kotlin.jvm.functions.Function0;

public final class AdCoolingConfigSupplier implements Function0 {
    @Override
    public final Object invoke() {
        return MapsKt.mapOf(new Pair[]{new Pair("InterstitialDownload", new AdCoolingBean(0, 0, 0, 30L)), new Pair("InterstitialBrowser", new AdCoolingBean(0, 0, 0, 30L)), new Pair("InterstitialBack", new AdCoolingBean(0, 0, 0, 30L)), new Pair("OpenAd", new AdCoolingBean(0, 0, 0, 0L))});
    }
}
