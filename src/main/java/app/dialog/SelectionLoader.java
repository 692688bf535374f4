/*
 * Runs one of five jobs chosen by kind. Kind 0 toggles select-all on a multi-select view model,
 * kind 1 reads a lazy list's width, kind 2 clears a Compose flag, kind 3 builds a timeline log
 * message, and any higher kind makes a DAO over the given database. For kind 0 it first writes
 * each media item's select flag, then rebuilds the set of selected indices from those flags and
 * swaps it into selectedIndices.
 */
package app.dialog;

import app.purchase.MediaInfoDaoImpl;
import app.timeline2.InsTimeline;
import selnevia.instagram.video.downloader.photo.data.BrowserMediaBean;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import com.synerix.android.downloads.db.MediaInfoDatabase2_Impl;

public final class SelectionLoader implements kotlin.jvm.functions.Function0 {
    public final int kind;
    public final Object target;

    public SelectionLoader(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                {
                    MultiSelectViewModel selectMediaViewModel = (MultiSelectViewModel) this.target;
                    kotlinx.coroutines.flow.MutableStateFlow selectedIndices = selectMediaViewModel.selectedIndices;
                    // Both flows are read again at each step below, not cached, so every check
                    // sees their current values.
                    kotlinx.coroutines.flow.MutableStateFlow mediaBean = selectMediaViewModel.mediaBean;
                    BrowserMediaBean browserMediaBean = (BrowserMediaBean) mediaBean.getValue();
                    if (browserMediaBean != null) {
                        List<BrowserMediaBean.MediaItemData> mediaItemList = browserMediaBean.getMediaItemList();
                        if (mediaItemList != null) {
                            for (BrowserMediaBean.MediaItemData data : mediaItemList) {
                                // The current selection size is compared below with the number of
                                // items whose needFilter is true.
                                int size = ((Set) selectedIndices.getValue()).size();
                                BrowserMediaBean currentBean = (BrowserMediaBean) mediaBean.getValue();
                                List<BrowserMediaBean.MediaItemData> currentItems;
                                int filteredCount;
                                if (currentBean != null && (currentItems = currentBean.getMediaItemList()) != null) {
                                    ArrayList<BrowserMediaBean.MediaItemData> filtered = new ArrayList<>();
                                    for (BrowserMediaBean.MediaItemData item : currentItems) {
                                        if (item.getNeedFilter()) {
                                            filtered.add(item);
                                        }
                                    }
                                    filteredCount = filtered.size();
                                } else {
                                    // -1 can never equal a set size, so a missing list leads to
                                    // the item being marked selected.
                                    filteredCount = -1;
                                }
                                // select every item unless all of them are already selected
                                data.setSelect(size != filteredCount);
                            }
                        }
                    }
                    // The selected index set is rebuilt from the items' select flags just written,
                    // not from the old selectedIndices.
                    BrowserMediaBean latestBean = (BrowserMediaBean) mediaBean.getValue();
                    Set emptySet = kotlin.collections.SetsKt.emptySet();
                    List<BrowserMediaBean.MediaItemData> latestItems;
                    Set set;
                    if (latestBean != null && (latestItems = latestBean.getMediaItemList()) != null) {
                        ArrayList<BrowserMediaBean.MediaItemData> selectedItems = new ArrayList<>();
                        for (BrowserMediaBean.MediaItemData item : latestItems) {
                            // Items whose needFilter is false never enter the index set, even when
                            // marked selected.
                            if (item.isSelect() && item.getNeedFilter()) {
                                selectedItems.add(item);
                            }
                        }
                        // The index list is presized to the number of selected items.
                        ArrayList indices = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(selectedItems, 10));
                        for (BrowserMediaBean.MediaItemData item : selectedItems) {
                            // Each selected item becomes its index in the view model; toSet then
                            // drops duplicate indices.
                            indices.add(Integer.valueOf(selectMediaViewModel.indexOfItem(item)));
                        }
                        set = kotlin.collections.CollectionsKt.toSet(indices);
                    } else {
                        // With no bean or no item list, the selection becomes empty.
                        set = emptySet;
                    }
                    Object value;
                    // retry until the compare-and-set succeeds
                    while (!selectedIndices.compareAndSet(value = selectedIndices.getValue(), ((Set) value).size() == set.size() ? emptySet : set)) {}
                    return kotlin.Unit.INSTANCE;
                }
            case 1:
                // The viewport's width. Java can't name the IntSize getter (viewportSize), so it is read
                // from the list's measure result, which is the layout info and whose size it is.
                return ((androidx.compose.ui.layout.MeasureResult) ((androidx.compose.foundation.lazy.LazyListState) this.target).getLayoutInfo()).getWidth();
            case 2:
                ((androidx.compose.runtime.MutableState) this.target).setValue(Boolean.FALSE);
                return kotlin.Unit.INSTANCE;
            case 3:
                // Kind 3 only returns the message text; nothing is logged here.
                return "TimelineTT:: loadData: type: " + ((InsTimeline) this.target).getType();
            default:
                {
                    MediaInfoDatabase2_Impl database = (MediaInfoDatabase2_Impl) this.target;
                    // Each call creates a new DAO instance over the given database.
                    return new MediaInfoDaoImpl(database);
                }
        }
    }
}
