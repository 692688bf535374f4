/*
 * No-argument callback whose branch is fixed by the int given at construction, so one instance
 * always behaves the same way. Its result is either Unit or a List, and callers must know which
 * mode they built in order to use the value.
 */
package app.main;

import ads.settings.AdConfigs;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import selnevia.instagram.video.downloader.photo.advert.config.WaterfallConfig;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function0;

// Mode 0 clears the state flag; any other mode returns the non-empty mrec banner ids of the waterfall config
public final class WaterfallMrecBanners implements Function0 {
    public final int mode;

    public WaterfallMrecBanners(int i) {
        this.mode = i;
    }

    @Override
    public final Object invoke() {
        Object result;
        switch (this.mode) {
            case 0:
                MainUiState.showUpdateDialog.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            default:
                WaterfallConfig waterfallConfig = AdConfigs.INSTANCE.getWaterfallConfig();
                // A missing config and a missing banner list both fall through to an empty list,
                // so the list mode never returns null.
                if (waterfallConfig != null) {
                    List<String> mrecBanners = waterfallConfig.getMrecBanners();
                    if (mrecBanners != null) {
                        Iterable iterable = mrecBanners;
                        ArrayList list = new ArrayList();
                        result = list;
                        for (Object element : iterable) {
                            // Only zero-length strings are dropped and blank ones such as " "
                            // stay; for example ["a", "", "b"] becomes ["a", "b"] in a new list.
                            if (((String) element).length() > 0) {
                                list.add(element);
                            }
                        }
                        return result;
                    }
                }
                result = CollectionsKt.emptyList();
                return result;
        }
    }
}
