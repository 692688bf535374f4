/*
 * Returns the interstitial ad unit ids from the current waterfall config with empty strings
 * removed, or an empty list when no config or no id list exists.
 */
package ads.settings;

import selnevia.instagram.video.downloader.photo.advert.config.WaterfallConfig;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function0;

public final class InterstitialIdsSupplier implements Function0 {
    @Override
    public final Object invoke() {
        List ids;
        WaterfallConfig config = AdConfigs.INSTANCE.getWaterfallConfig();
        if (config == null || (ids = config.getInterstitialIds()) == null) {
            return EmptyList.INSTANCE;
        }
        Iterable iterable = (Iterable) ids;
        ArrayList destination = new ArrayList();
        for (Object element : iterable) {
            // Only empty strings are dropped; order and duplicates stay, so ["a", "", "a"] becomes
            // ["a", "a"].
            if (((String) element).length() > 0) {
                destination.add(element);
            }
        }
        return destination;
    }
}
