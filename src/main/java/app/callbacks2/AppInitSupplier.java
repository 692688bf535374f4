/*
 * Function0 whose result depends on the variant. Variant 1 builds a new cached thread pool on
 * every call. Variant 2 returns the storage permissions to request for the running SDK level.
 * Variant 3 reads a stored boolean flag, with false as its default. Any other value loads an MREC
 * banner whose ad unit follows the current ad platform. Nothing is cached, so each invoke computes
 * its result anew and callers must keep what they need.
 */
package app.callbacks2;

import android.os.Build;

import app.core.PrefsHelper2;
import app.core.ScreenMetrics;

import com.android.now.appcontext.AppContextHolder;

import kotlin.Lazy;

import java.util.ArrayList;
import java.util.concurrent.Executors;

import gallery.GalleryPermissionHelper;

import app.advert.AdvertHelper;

import ads.platform.AdPlatform;

import ads.banner2.BannerSize;

import kotlin.jvm.functions.Function0;
import com.blankj.utilcode.util.SizeUtils;

public final class AppInitSupplier implements Function0 {
    public final int variant;

    public AppInitSupplier(int i) {
        this.variant = i;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.variant) {
            case 1:
                return Executors.newCachedThreadPool();
            case 2:
                Lazy lazy = GalleryPermissionHelper.instance;
                String[] permissions;
                // API 33 and above ask only for READ_MEDIA_IMAGES, while older levels ask for both
                // external storage write and read.
                if (Build.VERSION.SDK_INT >= 33) {
                    ArrayList list = new ArrayList<>(3);
                    list.add("android.permission.READ_MEDIA_IMAGES");
                    permissions = (String[]) list.toArray(new String[0]);
                } else {
                    permissions = new String[]{"android.permission.WRITE_EXTERNAL_STORAGE",
                            "android.permission.READ_EXTERNAL_STORAGE"};
                }
                return permissions;
            case 3:
                // The context comes from the app-wide holder rather than from the caller.
                AppContextHolder.Companion.getClass();
                return PrefsHelper2.INSTANCE.getBoolean2(AppContextHolder.AppContextCompanion.getContext(), "in_hv_users_hit", false);
            default:
                AdvertHelper.INSTANCE.getClass();
                AdPlatform adPlatform = AdvertHelper.getAdPlatform();
                // The platform's ordinal is looked up in the generated switch map, and the values
                // 1, 2 and 3 select the three numbered unit ids.
                int i3 = adPlatform == null ? -1 : AdvertHelper.PlatformMappings.$SwitchMap$adnetwork$AdPlatform[adPlatform.ordinal()];
                // A null platform maps to -1, as does any unmapped one, and both fall through to
                // the last unit id. The width is the screen width minus twice SizeUtils.dp2px(16f); for
                // example, 1080 and 48 give 984.
                return AdvertHelper.loadBanner(i3 != 1 ? i3 != 2 ? i3 != 3 ? "YOUR_ADMOB_MREC_AD_UNIT_ID" : "YOUR_MREC_AD_UNIT_ID_3" : "YOUR_MREC_AD_UNIT_ID_2" : "YOUR_MREC_AD_UNIT_ID_1", BannerSize.MREC, ScreenMetrics.INSTANCE.getScreenWidthPixels() - (SizeUtils.dp2px(16.0f) * 2));
        }
    }
}
