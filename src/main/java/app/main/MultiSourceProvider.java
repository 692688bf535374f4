/*
 * Zero-argument Kotlin function that serves four unrelated jobs from one stored argument, chosen
 * by kind: kinds 0 and 1 build log strings, one for a parse CheckResult and one for a player's
 * current media URI; kind 2 builds a map from ad id to AdLoader out of a TradPlusAdapter's cached
 * entries; any other kind reads the extra_user_name string from a BatchDownloadActivity's intent.
 * The caller must pass the argument type that matches the kind, since each branch casts it.
 */
package app.main;

import android.content.Intent;
import android.net.Uri;

import ad.core.AdEntityInfo;
import ad.core.AdLoader;

import ads.events.NativeAdLoader;
import ads.tradplus.TradPlusAdapter;
import ads.tradplus.interstitial.TradPlusInterstitialPlatform;

import app.parse.CheckResult;
import app.playcontrol.PlayStateSource;
import app.splash.SplashAdPlatform;

import com.android.now.appcontext.AppContextHolder;

import selnevia.instagram.video.downloader.photo.batchdownload.BatchDownloadActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import reward.ads.RewardAdProvider;
import androidx.media3.common.Player;
import androidx.media3.common.MediaItem;

public final class MultiSourceProvider implements kotlin.jvm.functions.Function0 {
    public final int kind;
    /**
     * Its type depends on kind and is fixed by the cast in each branch.
     */
    public final Object $result;

    public MultiSourceProvider(Object obj, int i) {
        this.kind = i;
        this.$result = obj;
    }

    @Override
    public final Object invoke() {
        int i = this.kind;
        Object obj = this.$result;
        switch (i) {
            case 0:
                // The CheckResult is turned into text by string concatenation, which uses its
                // toString.
                return "handleParseResult: " + ((CheckResult) obj);
            case 1:
                // Stays null unless a player exists, it has a current item and that item has a
                // local configuration, so the message can read uri=null.
                Uri uri = null;
                Player player = ((PlayStateSource) obj).getPlayer();
                if (player != null) {
                    MediaItem currentMediaItem = player.getCurrentMediaItem();
                    if (currentMediaItem != null) {
                        MediaItem.LocalConfiguration localConfiguration = currentMediaItem.localConfiguration;
                        if (localConfiguration != null) {
                            uri = localConfiguration.uri;
                        }
                    }
                }
                return "playbackState Ready, uri=" + uri;
            case 2:
                // Build a loader for every cached entry that has an ad id.
                TradPlusAdapter tradPlusAdapter = (TradPlusAdapter) obj;
                // The result map starts empty, so with no cache entries, or none with an ad id, an
                // empty map is returned.
                HashMap hashMap = new HashMap();
                Iterable iterable = (Iterable) tradPlusAdapter.cacheEntries;
                // The first pass keeps only entries whose ad id is non-empty; entries are not
                // otherwise deduplicated.
                ArrayList arrayList = new ArrayList();
                for (Object item : iterable) {
                    if (((AdEntityInfo) item).getAdId().length() > 0) {
                        arrayList.add(item);
                    }
                }
                Iterator iterator = arrayList.iterator();
                while (iterator.hasNext()) {
                    AdEntityInfo adEntityInfo = (AdEntityInfo) iterator.next();
                    AdLoader adLoader;
                    // Ad types without a case get no loader, so the result can hold fewer entries
                    // than were kept. Keys are the ad ids.
                    switch (adEntityInfo.getAdType()) {
                        case Native:
                            // Each loader gets the application context, the entry and the shared
                            // adapter.
                            adLoader = new NativeAdLoader(AppContextHolder.AppContextCompanion.getContext(), adEntityInfo, tradPlusAdapter);
                            break;
                        case AppOpen:
                            adLoader = new SplashAdPlatform(AppContextHolder.AppContextCompanion.getContext(), adEntityInfo, tradPlusAdapter);
                            break;
                        case Reward:
                            adLoader = new RewardAdProvider(AppContextHolder.AppContextCompanion.getContext(), adEntityInfo, tradPlusAdapter);
                            break;
                        case Interstitial:
                            adLoader = new TradPlusInterstitialPlatform(AppContextHolder.AppContextCompanion.getContext(), adEntityInfo, tradPlusAdapter);
                            break;
                        default:
                            adLoader = null;
                            break;
                    }
                    if (adLoader != null) {
                        // A later entry with the same ad id replaces the earlier loader, since
                        // HashMap.put overwrites.
                        hashMap.put(adEntityInfo.getAdId(), adLoader);
                    }
                }
                return hashMap;
            default:
                // A missing intent or a missing extra both give an empty string, never null.
                BatchDownloadActivity batchDownloadActivity = (BatchDownloadActivity) obj;
                Intent intent = batchDownloadActivity.getIntent();
                if (intent != null) {
                    String stringExtra = intent.getStringExtra("extra_user_name");
                    return stringExtra == null ? "" : stringExtra;
                }
                return "";
        }
    }
}
