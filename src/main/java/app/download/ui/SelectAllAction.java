/*
 * Toggles bulk selection on the downloading list in two steps. When the stored Boolean state is
 * false it only turns selection mode on. When it is true it either clears every selected id or
 * selects all loaded tasks.
 */
package app.download.ui;

import androidx.compose.runtime.MutableState;

import app.downloading.DownloadingViewModel;

import com.synerix.android.downloader.downloading.data.LoadingTask;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Set;

import kotlinx.coroutines.flow.MutableStateFlow;

public final /* synthetic */ class SelectAllAction implements kotlin.jvm.functions.Function0 {
    public final /* synthetic */ MutableState isAllSelected;
    public final /* synthetic */ DownloadingViewModel viewModel;

    public /* synthetic */ SelectAllAction(DownloadingViewModel downloadingViewModel, MutableState state) {
        this.viewModel = downloadingViewModel;
        this.isAllSelected = state;
    }

    @Override
    public final Object invoke() {
        if (((Boolean) this.isAllSelected.getValue()).booleanValue()) {
            // Whether anything is selected is read from hasSelectedFlow.b rather than counted from
            // selectedTaskIds.
            boolean hasSelected = ((Boolean) this.viewModel.hasSelectedFlow.b.getValue()).booleanValue();
            MutableStateFlow mutableStateFlow = this.viewModel.selectedTaskIds;
            // If anything is selected, the ids are replaced with kotlin.collections.SetsKt.emptySet(). Otherwise every
            // loaded task id becomes selected.
            if (hasSelected) {
                mutableStateFlow.setValue(kotlin.collections.SetsKt.emptySet());
            } else {
                Iterable iterable = (Iterable) this.viewModel.loadingTasks.b.getValue();
                // The list is presized to the task collection's size, or to 10 when the iterable
                // is not a Collection.
                ArrayList arrayList = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(iterable, 10));
                Iterator iterator = iterable.iterator();
                while (iterator.hasNext()) {
                    LoadingTask loadingTask = (LoadingTask) iterator.next();
                    arrayList.add(loadingTask.getTaskId());
                }
                // toSet collapses repeated ids, so ids 5, 7, 5 give {5, 7}. An empty task list
                // selects nothing.
                Set taskIds = kotlin.collections.CollectionsKt.toSet(arrayList);
                mutableStateFlow.setValue(taskIds);
            }
        } else {
            // Entering selection mode leaves selectedTaskIds untouched.
            MutableStateFlow mutableStateFlow2 = this.viewModel.selectionMode;
            Boolean value = Boolean.TRUE;
            mutableStateFlow2.setValue(value);
        }
        return kotlin.Unit.INSTANCE;
    }
}
