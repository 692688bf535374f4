/*
 * A Function0 selected by index that produces config values. Index 0 returns a log string of the
 * fallback configs. Index 1 returns the empty UI state. Any other index returns the non-empty
 * cold-start ids from the waterfall ad config.
 */
package app.config3;

import androidx.compose.runtime.p4;

import ads.settings.AdConfigs;

import app.ui.state.EmptyState;
import app.ui.state.SnapshotHolder;

import selnevia.instagram.video.downloader.photo.advert.config.WaterfallConfig;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function0;

public final class NoLoginConfigSupplier implements Function0 {
    public final int which;

    public NoLoginConfigSupplier(int which) {
        this.which = which;
    }

    @Override
    public final Object invoke() {
        switch (which) {
            case 0:
                return "initConfig: noLoginConfigList: " + InsDetectHelper.fallbackConfigs;
            case 1:
                p4 holderState = SnapshotHolder.state;
                return EmptyState.instance;
            default:
                WaterfallConfig config = AdConfigs.getWaterfallConfig();
                List<String> coldStartIds = config != null ? config.getColdStartIds() : null;
                // With no config or no id list, the result is an empty list, never null.
                if (coldStartIds != null) {
                    // Blank ids are skipped.
                    ArrayList<String> list = new ArrayList<>();
                    for (String id : coldStartIds) {
                        // Only zero-length ids are dropped, and spaces count as content: for ["a",
                        // "", " "] the result is ["a", " "].
                        if (id.length() > 0) {
                            list.add(id);
                        }
                    }
                    return list;
                }
                return EmptyList.INSTANCE;
        }
    }
}
