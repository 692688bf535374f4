/*
 * Reads a Boolean state on each call: when it holds true the view model's selection is cleared,
 * otherwise the stored callback runs.
 */
package app.download.ui;

import androidx.compose.runtime.MutableState;

import app.downloading.DownloadingViewModel;

public final /* synthetic */ class DeleteSelectedAction implements kotlin.jvm.functions.Function0 {
    public final /* synthetic */ kotlin.jvm.functions.Function0 isEditing;
    public final /* synthetic */ MutableState onElse;
    public final /* synthetic */ DownloadingViewModel viewModel;

    public /* synthetic */ DeleteSelectedAction(DownloadingViewModel downloadingViewModel, kotlin.jvm.functions.Function0 action, MutableState state) {
        this.viewModel = downloadingViewModel;
        this.isEditing = action;
        this.onElse = state;
    }

    @Override
    public final Object invoke() {
        Object result;
        // The state is read at invoke time, not at construction, so one instance follows later
        // changes. A null value would throw on unboxing.
        if (((Boolean) this.onElse.getValue()).booleanValue()) {
            this.viewModel.clearSelection();
            result = kotlin.Unit.INSTANCE;
        } else {
            this.isEditing.invoke();
            result = kotlin.Unit.INSTANCE;
        }
        return result;
    }
}
