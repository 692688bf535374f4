/*
 * Runs the branch picked by the kind given at construction. The two stored objects are cast only
 * inside that branch, so a kind paired with the wrong objects throws ClassCastException when
 * invoked.
 */
package app.download.ui;

import androidx.compose.runtime.MutableState;

import app.downloading.DeleteAllTasksCoroutine;
import app.downloading.DownloadingViewModel;

import com.synerix.android.downloader.downloading.DownloadingHistoryService;
import com.synerix.android.downloader.downloading.data.LoadingTask;

import androidx.lifecycle.ViewModelKt;

import java.util.ArrayList;
import java.util.Set;

/**
 * Kind 0 deletes the selected tasks. Any other kind returns kotlin.collections.CollectionsKt.listOf applied to a pair of the two
 * stored objects, which must then be a wb.j_2.a_2 and a kotlin.reflect.KClass.
 */
public final class BatchDeleteAction implements kotlin.jvm.functions.Function0 {
    public final /* synthetic */ Object selection;
    public final /* synthetic */ int kind;
    public final /* synthetic */ Object viewModel;

    public /* synthetic */ BatchDeleteAction(int i, Object obj, Object obj2) {
        this.kind = i;
        this.viewModel = obj;
        this.selection = obj2;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                // The view model is cast before the selection is checked, so kind 0 with a wrong
                // object throws even when nothing is selected.
                DownloadingViewModel viewModel = (DownloadingViewModel) this.viewModel;
                // The Set held by the state only decides whether anything happens. The tasks to
                // delete are picked below by each task's own isSelected flag.
                if (!((Set) ((MutableState) this.selection).getValue()).isEmpty()) {
                    Iterable iterable = (Iterable) viewModel.loadingTasks.b.getValue();
                    ArrayList items = new ArrayList();
                    for (Object element : iterable) {
                        if (((LoadingTask) element).isSelected()) {
                            items.add(element);
                        }
                    }
                    // The filtered list goes to DeleteAllTasksCoroutine on the view model's scope.
                    // launch returns at once, so the event below is logged before the deletion
                    // finishes.
                    kotlinx.coroutines.BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new DeleteAllTasksCoroutine(items, viewModel, null));
                    // count is the size of the filtered list: with 3 loaded tasks of which 2
                    // report isSelected, it logs 2.
                    DownloadingHistoryService.INSTANCE.getDownloaderService().logEvent("downloading_batch_delete_click", new kotlin.Pair<>("count", items.size()));
                }
                return kotlin.Unit.INSTANCE;
            }
        }
        return kotlin.collections.CollectionsKt.listOf(new kotlin.Pair<>((wb.j_2.a_2) this.viewModel, (kotlin.reflect.KClass) this.selection));
    }
}
