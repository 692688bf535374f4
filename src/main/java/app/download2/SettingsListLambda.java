/*
 * Kind 0 returns a VideoVersion list serializer. Other kinds return BannerAd objects: one MREC
 * banner per AdConfigs result unit id, or up to three preset AdvertHelper ads when that list is
 * empty.
 */
package app.download2;

import java.util.ArrayList;
import java.util.List;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;

import ads.banner2.BannerAd;
import ads.banner2.BannerSize;
import ads.settings.AdConfigs;
import app.advert.AdvertHelper;

public final class SettingsListLambda implements Function0 {
    public final int kind;

    public SettingsListLambda(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return new kotlinx.serialization.internal.ArrayListSerializer(VideoVersion.Companion.serializer());
            default:
                List result;
                Lazy resultConfig = AdConfigs.INSTANCE.getResultConfig();
                if (!((List) resultConfig.getValue()).isEmpty()) {
                    Iterable unitIds = (List) resultConfig.getValue();
                    // collectionSizeOrDefault gives the list's size here; 10 is used only for an
                    // Iterable that is not a Collection.
                    ArrayList banners = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(unitIds, 10));
                    for (Object item : unitIds) {
                        String unitId = (String) item;
                        AdvertHelper.INSTANCE.getClass();
                        // Banners keep the order of the unit ids, one per id.
                        banners.add(AdvertHelper.loadBanner(unitId, BannerSize.MREC, 0));
                    }
                    result = banners;
                } else {
                    AdvertHelper.INSTANCE.getClass();
                    String interstitialUnitId = AdvertHelper.getInterstitialUnitId();
                    // Each preset slot except the native one is read only when its unit id is
                    // non-empty.
                    BannerAd extraAd = interstitialUnitId.length() > 0 ? (BannerAd) AdvertHelper.adListExtra.getValue() : null;
                    String rewardUnitId = AdvertHelper.getRewardUnitId();
                    // filterNotNull drops the empty slots; with an empty interstitial id and a
                    // non-empty reward id, the result holds the adListCold banner and, if
                    // non-null, the nativeAdConfig one.
                    result = kotlin.collections.ArraysKt.filterNotNull(new BannerAd[]{extraAd,
                            rewardUnitId.length() > 0 ? (BannerAd) AdvertHelper.adListCold.getValue() : null,
                            (BannerAd) AdvertHelper.nativeAdConfig.getValue()});
                }
                return result;
        }
    }
}
