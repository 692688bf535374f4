/*
 * Holds six deferred jobs behind one Function0, chosen by kind: response log text, a file uploader
 * for log uploads, the ad controllers of an AdmobPlatform, a held callback, a
 * notification-permission presenter call, and game-claim text for every other kind. Building the
 * controllers is the main path. Ad entities come from the platform, entities with an empty ad id
 * are dropped, and each remaining entity gets a controller matching its ad type, keyed by its ad
 * id. Each controller receives the application context, its entity and the platform itself as its
 * manager.
 */
package app.core;

import android.content.Context;

import com.android.now.appcontext.AppContextHolder;

import selnevia.instagram.video.downloader.photo.welfare.state.GameUIState;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import ad.core.AdEntityInfo;
import ad.core.AdType;
import ad.core.AdController;
import ads.manager.AdManagerBase;
import admob.AdmobPlatform;
import app.permission.NotificationPermissionFragment;
import app.welfare.NotificationAllowListener;
import log.LogUploaderImpl;
import app.storage.FirebaseFileUploader;
import nativead.NativeAdPlatform;
import ads.appopen.AppOpenAdProvider;
import app.ads.rewarded.RewardedAdManager;
import ads.interstitial.InterstitialAdManager;
import retrofit2.Response;

public final class MultiTaskSupplier implements kotlin.jvm.functions.Function0 {
    public final int kind;
    public final Object arg;

    public MultiTaskSupplier(Object t, int i) {
        this.kind = i;
        this.arg = t;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return "onResponse: response: " + ((Response) this.arg);
            case 1:
                // The storage object comes from the uploader's storage holder through getValue(),
                // and the new uploader logs under the log-upload tag.
                com.google.firebase.storage.FirebaseStorage storage = (com.google.firebase.storage.FirebaseStorage) ((LogUploaderImpl) this.arg).storage.getValue();
                TaggedLogger tagged = new TaggedLogger("log-upload");

                return new FirebaseFileUploader(storage, tagged);
            case 2:
                AdManagerBase manager = (AdmobPlatform) this.arg;
                Map map = new HashMap();
                Iterable<AdEntityInfo> entries = manager.getAdEntities();
                ArrayList list = new ArrayList();
                for (Object o : entries) {
                    Object o1;
                    Object o2 = o1 = o;
                    // An entity passes this filter only if its ad id has at least one character,
                    // so an empty id never reaches the map.
                    if (((AdEntityInfo) o1).getAdId().length() > 0) {
                        list.add(o2);
                    }
                }

                for (AdEntityInfo value : (ArrayList<AdEntityInfo>) list) {
                    AdType adType = value.getAdType();

                    AdController controller;

                    // Switching on the ad type needs a non-null value, because a null type throws
                    // NullPointerException before any controller is built.
                    switch (adType) {
                        case Native:
                            AppContextHolder.Companion.getClass();
                            Context context = AppContextHolder.AppContextCompanion.getAppContext();
                            controller = new NativeAdPlatform(context, value, manager);
                            break;
                        case AppOpen:
                            AppContextHolder.Companion.getClass();
                            Context context1 = AppContextHolder.AppContextCompanion.getAppContext();
                            controller = new AppOpenAdProvider(context1, value, manager);
                            break;
                        case Reward:
                            AppContextHolder.Companion.getClass();
                            Context context2 = AppContextHolder.AppContextCompanion.getAppContext();
                            controller = new RewardedAdManager(context2, value, manager);
                            break;
                        case Interstitial:
                            AppContextHolder.Companion.getClass();
                            Context context3 = AppContextHolder.AppContextCompanion.getAppContext();
                            controller = new InterstitialAdManager(context3, value, manager);
                            break;
                        default:
                            // A type outside the four handled ones gives no controller, and the
                            // null check below keeps it out of the map.
                            controller = null;
                            break;
                    }

                    if (controller != null) {
                        // When two entities share an ad id, only the controller built last stays,
                        // because HashMap.put replaces the earlier value.
                        map.put(value.getAdId(), controller);
                    }
                }

                // Keys are the ad ids; because the result is a HashMap, their order
                // is not kept.
                return map;
            case 3:
                ((kotlin.jvm.functions.Function0) this.arg).invoke();
                // The callback's result is dropped, and Unit is returned in its place.
                return kotlin.Unit.INSTANCE;
            case 4:
                NotificationPermissionFragment fragment = (NotificationPermissionFragment) this.arg;
                NotificationAllowListener listener = fragment.getPresenter();
                // With no presenter set, this branch does nothing and still returns kotlin.Unit.INSTANCE.
                if (listener != null) {
                    listener.invoke(fragment);
                }

                return kotlin.Unit.INSTANCE;
            default:
                return "claimGameTimes: " + ((GameUIState) this.arg);
        }
    }
}
