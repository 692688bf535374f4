/*
 * Holds five unrelated tasks picked by kind: a browser log line, ad controllers built from an ads
 * adapter's config, analytics parameters for EnhanceSaveActivity, a download status log line, and
 * running a plain Function0. Each kind casts the target to its own type, so a mismatched pair
 * throws ClassCastException.
 */
package app.download2;

import com.android.now.appcontext.AppContextHolder;

import ad.core.AdController;
import ad.core.AdEntityInfo;
import ads.interstitial2.InterstitialAdProvider;
import ads.manager.AdManagerBase;
import ads.nativead.NativeAdPlatform;
import ads.reward.RewardVideoPlatform;
import ads.splash.SplashAdPlatform;
import app.ads.topon.TopOnAdsAdapter;
import app.compat.ArrayConverter;
import app.download3.DownloadStatus;
import selnevia.instagram.video.downloader.photo.enhance.enhance.page.EnhanceSaveActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class MultiTaskLambda implements Function0 {
    public final int kind;
    public final Object target;

    public MultiTaskLambda(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // Kind 0: the target is the URL string and the result is text only.
                String currentUrl = (String) this.target;
                return "BrowserTT:: eventCurPageType: currentUrl: " + currentUrl;
            case 1:
                // Kind 1 builds one ad controller per usable configured ad and returns them keyed
                // by the config's map keys.
                AdManagerBase adapter = (TopOnAdsAdapter) this.target;
                // A plain HashMap, so the returned map keeps no insertion order.
                HashMap linkedHashMap = new HashMap();
                // Only entries with a non-empty ad id get a controller
                ArrayList activeEntries = new ArrayList();
                // The config's entries are walked as Map.Entry items whose values must be AdEntityInfo.
                for (Object item : (Iterable) adapter.getAdInfoList()) {
                    if (((AdEntityInfo) ((Map.Entry) item).getValue()).getAdId().length() > 0) {
                        activeEntries.add(item);
                    }
                }
                // Example: three entries, one with an empty ad id, one Native and one Reward, give
                // a map of two controllers.
                for (Object item : activeEntries) {
                    Map.Entry entry = (Map.Entry) item;
                    AdController adController = null;
                    AdEntityInfo adEntityInfo = (AdEntityInfo) entry.getValue();
                    // The four listed types each get a controller built on the app context and
                    // this adapter; any other type leaves it null.
                    switch (adEntityInfo.getAdType()) {
                        case Interstitial:
                            AppContextHolder.Companion.getClass();
                            adController = new InterstitialAdProvider(AppContextHolder.AppContextCompanion.getAppContext(), adEntityInfo, adapter);
                            break;
                        case AppOpen:
                            adController = new SplashAdPlatform(AppContextHolder.AppContextCompanion.getAppContext(), adEntityInfo, adapter);
                            break;
                        case Native:
                            adController = new NativeAdPlatform(AppContextHolder.AppContextCompanion.getAppContext(), adEntityInfo, adapter);
                            break;
                        case Reward:
                            adController = new RewardVideoPlatform(AppContextHolder.AppContextCompanion.getAppContext(), adEntityInfo, adapter);
                            break;
                    }
                    // Entries without a controller are left out rather than stored as null values.
                    if (adController != null) {
                        linkedHashMap.put(entry.getKey(), adController);
                    }
                }
                return linkedHashMap;
            case 2:
                // Kind 2 reads the activity's source name and intent and returns them as a map.
                EnhanceSaveActivity activity = (EnhanceSaveActivity) this.target;
                Pair[] pairArr = new Pair[2];
                // The map always has exactly two keys, "type" and "from". The "from" value is
                // the page's from_key extra.
                pairArr[0] = new Pair("type", activity.getSourceName());
                // getStringExtra returns null when the intent has no from_key extra, so "from" can
                // map to null.
                pairArr[1] = new Pair("from", activity.getIntent().getStringExtra("from_key"));
                return ArrayConverter.toMap(pairArr);
            case 3:
                // Kind 3 only formats the status into text.
                DownloadStatus state = (DownloadStatus) this.target;
                return "updateDownloadStatus: other, state: " + state;
            // Any other kind treats the target as a Function0, runs it once and returns Unit.
            default:
                ((Function0) this.target).invoke();
                return Unit.INSTANCE;
        }
    }
}
