/*
 * Supplier with six branches selected by the constructor's mode, each reading shared singletons
 * such as MainUiState, HttpClientProvider, AdConfigs, AdvertHelper and ThemeOptionsDefaults. The
 * most involved branch, mode 4, prefers the configured banner list and otherwise assembles ids
 * from the current ad platform.
 */
package app.callbacks;

import java.util.Collection;
import java.util.List;

import okhttp3.OkHttpClient;

import ads.platform.AdPlatform;
import app.advert.AdvertHelper;
import ads.settings.AdConfigs;
import app.download.AppUtil;
import app.main.MainUiState;
import net.lorralin.HttpClientProvider;
import app.theme.options.ThemeOptionsDefaults;
import app.toast.ToastHelper;

public final class MultiValueAction implements kotlin.jvm.functions.Function0 {
    public final int mode;

    public MultiValueAction(int mode) {
        this.mode = mode;
    }

    @Override
    public final Object invoke() {
        // Mode 0 clears downloadState and mode 1 returns a close log line with the thread name.
        // Mode 2 returns the shared OkHttpClient and mode 3 shows a toast. Mode 4 returns banner
        // ids, and any other mode returns the first theme option's colours.
        switch (this.mode) {
            case 0: {
                kotlinx.coroutines.flow.MutableStateFlow downloadState = MainUiState.downloadState;
                Boolean value = Boolean.FALSE;
                downloadState.setValue(value);
                return kotlin.Unit.INSTANCE;
            }
            case 1:
                return "close: , thread=".concat(AppUtil.INSTANCE.getCurrentThreadName());
            case 2:
                return (OkHttpClient) HttpClientProvider.INSTANCE.getBaseClient();
            case 3:
                ToastHelper.showResText(instagram.video.downloader.story.saver.ig.R.string.complete_extract);
                return kotlin.Unit.INSTANCE;
            case 4: {
                // An empty configured list is replaced by null so that it takes the fallback path
                // below.
                List list = (List) AdConfigs.INSTANCE.getBannerConfig().getValue();
                if (((Collection) list).isEmpty()) {
                    list = null;
                }
                // Without configured ids, fall back to the built-in ad unit ids for platforms that use them.
                if (list == null) {
                    AdvertHelper advertHelper = AdvertHelper.INSTANCE;
                    AdPlatform adPlatform = AdvertHelper.getAdPlatform();
                    // secondMapping starts at -1, so a null platform on the second lookup counts
                    // as unmapped and selects the fixed second id.
                    int secondMapping = -1;
                    int firstMapping;
                    if (adPlatform == null) {
                        firstMapping = -1;
                    } else {
                        firstMapping = AdvertHelper.PlatformMappings.$SwitchMap$adnetwork$AdPlatform[adPlatform.ordinal()];
                    }
                    String empty = "";
                    // Mapping values 1, 2 and 3 give an empty first id, and anything else gives
                    // the fixed first id, including -1 for a null platform. For example, a
                    // platform mapped to 2 yields "" here.
                    String firstUnitId = firstMapping != 1 && firstMapping != 2 && firstMapping != 3 ? "ca-app-pub-0000000000000000/0000000000" : "";
                    // The platform is read a second time instead of reusing adPlatform, so the two
                    // ids come from separate reads.
                    AdPlatform adPlatformAgain = AdvertHelper.getAdPlatform();
                    if (adPlatformAgain != null) {
                        secondMapping = AdvertHelper.PlatformMappings.$SwitchMap$adnetwork$AdPlatform[adPlatformAgain.ordinal()];
                    }
                    // The two chosen ids and AdvertHelper.getAppOpenUnitId go to
                    // AppUtil.filterNonEmpty, whose result becomes the returned list.
                    list = AppUtil.INSTANCE.filterNonEmpty(firstUnitId, secondMapping != 1 && secondMapping != 2 && secondMapping != 3 ? "ca-app-pub-0000000000000000/1111111111" : empty,
                            AdvertHelper.getAppOpenUnitId());
                }
                return list;
            }
            default:
                // Uses index 0 of the theme options, so this branch relies on that list holding at
                // least one entry.
                return ThemeOptionsDefaults.INSTANCE.getThemeOptions().get(0).getEntity();
        }
    }
}
