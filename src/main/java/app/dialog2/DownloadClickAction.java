/*
 * Click handler that looks up the currently selected item in the list. It then either shows a
 * toast saying the item was already downloaded, or hands the item to the onSelect callback as a
 * one-element list.
 */
package app.dialog2;

import java.util.ArrayList;
import java.util.List;

import app.toast.ToastHelper;

import kotlin.Unit;

import kotlin.collections.CollectionsKt;

public final class DownloadClickAction implements kotlin.jvm.functions.Function0 {

    public final androidx.compose.runtime.MutableIntState selection;
    public final kotlin.jvm.functions.Function1 onSelect;
    public final Object items;

    public DownloadClickAction(List items, androidx.compose.runtime.MutableIntState selection, kotlin.jvm.functions.Function1 onSelect) {
        this.items = items;
        this.selection = selection;
        this.onSelect = onSelect;
    }

    @Override
    public final Object invoke() {
        // getOrNull returns null for an index outside the list, such as -1 or 5 in a list of 5
        // items, and in that case nothing happens.
        PostDownloadNode item = (PostDownloadNode) CollectionsKt.getOrNull((List) items, selection.getIntValue());
        if (item != null) {
            if (item.getDownloaded()) {
                ToastHelper.showResText(instagram.video.downloader.story.saver.ig.R.string.already_in_the_download_history);
            } else {
                ArrayList list = CollectionsKt.arrayListOf(new PostDownloadNode[]{item});
                onSelect.invoke(list);
            }
        }
        return Unit.INSTANCE;
    }
}
