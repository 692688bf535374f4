/*
 * Supplies one of three results, chosen by caseId. Case 0 hides the download-finish dialog through
 * MainUiState and returns Unit, and case 1 builds a new Gson on each call. Any other id returns
 * the native ad unit id list from AdConfigs when it has entries. Otherwise it builds the list from
 * two built-in ids and the cold-start id from AdvertHelper, and a built-in id becomes an empty
 * string when the ad platform maps to 1, 2 or 3.
 */
package app.fendaren;

import ads.platform.AdPlatform;

import app.advert.AdvertHelper;

import app.download.AppUtil;
import app.main.MainUiState;

import com.google.gson.Gson;

import ads.settings.AdConfigs;

import java.util.Collection;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class AdConfigSupplier implements Function0 {

    public final int caseId;

    public AdConfigSupplier(int caseId) {
        this.caseId = caseId;
    }

    @Override
    public final Object invoke() {

        switch (this.caseId) {
            case 0:
                MainUiState.showDownloadFinishDialog.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 1:
                return new Gson();
            default:
                List<String> configured = (List) AdConfigs.INSTANCE.getNativeConfig().getValue();
                // The configured list must be non-null, because isEmpty is called on it directly.
                // An empty list is turned into null so that the fallback branch runs.
                boolean isEmpty = ((Collection) configured).isEmpty();
                List result;
                if (isEmpty) {
                    result = null;
                } else {
                    result = configured;
                }
                // Without a configured list, fall back to built-in ad unit ids unless the platform maps to 1..3
                if (result == null) {
                    AdPlatform platform = AdvertHelper.getAdPlatform();

                    int index = -1;
                    int platformIndex;
                    if (platform == null) {
                        platformIndex = -1;
                    } else {
                        int marker = AdvertHelper.WhenMappings.$EnumSwitchMapping$0[platform.ordinal()];
                        platformIndex = marker;
                    }

                    String str0 = "";
                    // str1 holds the first built-in id only when the platform is null or maps
                    // outside 1..3. For example, a platform mapping to 2 leaves str1 empty.
                    String str1 = (platformIndex == 1 || platformIndex == 2 || platformIndex == 3) ? str0 : "ca-app-pub-0000000000000000/0000000001";
                    AdPlatform platform2 = AdvertHelper.getAdPlatform();

                    if (platform2 != null) {
                        int marker = AdvertHelper.WhenMappings.$EnumSwitchMapping$0[platform2.ordinal()];
                        index = marker;
                    }

                    // The second built-in id follows the same rule. A null platform keeps index at
                    // -1, so both built-in ids are used.
                    if (index != 1) {
                        if (index != 2) {
                            if (index != 3) {
                                str0 = "ca-app-pub-0000000000000000/0000000002";
                            }
                        }
                    }

                    String str2 = AdvertHelper.getAdUnitIdColdStart();
                    // Arguments go in order: first built-in id, second built-in id, then the
                    // cold-start id.
                    result = AppUtil.INSTANCE.filterNonEmpty(str1, str0, str2);
                }
                return result;
        }
    }
}
