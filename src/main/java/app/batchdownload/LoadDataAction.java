/*
 * Starts the batch-download work behind a storage permission check. invoke builds a
 * BatchDownloadAction from the view model, context and callback, then passes it to
 * ensurePermission on the permission helper.
 */
package app.batchdownload;

import android.content.Context;
import app.permission.StoragePermissionHelper;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import batchdownload.BatchDownloadViewModel;

public final class LoadDataAction implements Function0<Unit> {
    public final BatchDownloadViewModel viewModel;
    public final Context context;
    public final StoragePermissionHelper scope;
    public final NotifyIfBothSetAction callback;

    public LoadDataAction(BatchDownloadViewModel viewModel, Context context, StoragePermissionHelper scope, NotifyIfBothSetAction callback) {
        this.viewModel = viewModel;
        this.context = context;
        this.scope = scope;
        this.callback = callback;
    }

    @Override
    public final Unit invoke() {
        BatchDownloadViewModel viewModel = this.viewModel;
        // getClass() here only forces a null check on the view model. A null view model throws
        // before any action is built or the permission helper is called.
        viewModel.getClass();
        BatchDownloadAction action = new BatchDownloadAction(viewModel,context,callback);
        scope.ensurePermission(action);
        return Unit.INSTANCE;
    }
}
