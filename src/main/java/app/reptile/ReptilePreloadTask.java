/*
 * Mode 0 preloads the given items through ReptileConfig and returns what that call returns. Any
 * other mode only builds a log line from the item count.
 */
package app.reptile;

import app.format.EnumFormatter;

import selnevia.instagram.video.downloader.photo.parse.reptile.ReptileConfig;

import java.util.List;

import kotlin.jvm.functions.Function0;

public final class ReptilePreloadTask implements Function0 {
    public final int mode;
    public final List items;
    public ReptilePreloadTask(List list, int i) {
        this.mode = i;
        this.items = list;
    }

    @Override
    public final Object invoke() {
        switch (this.mode) {
            case 0:
                return ReptileConfig.preload(this.items);
            default:
                // Only the list's size is used here, so the items themselves are not read.
                return EnumFormatter.concat(this.items.size(), "To preload: ");
        }
    }
}
