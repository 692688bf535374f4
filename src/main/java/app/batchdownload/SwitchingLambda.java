/*
 * Serves two composable bodies, chosen by mode at construction. The four-argument constructor sets
 * mode 0, which replays BatchDownloadTopBar with a view model, permission helper and callback. The
 * three-argument constructor sets mode 1, which builds a dialog column around
 * NotificationDialogContent. The untyped first and second fields are cast back in invoke, so their
 * types depend on which constructor ran.
 */
package app.batchdownload;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import app.task.ui.DialogActionsKt;
import app.dialog2.CommonDialogInfo;
import app.dialog2.NotificationDialogContent;
import app.permission.StoragePermissionHelper;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import batchdownload.BatchDownloadViewModel;

public final class SwitchingLambda implements Function2 {
    public final int mode;
    public final Function0 onClick;
    public final Object first;
    public final Object second;
    public SwitchingLambda(BatchDownloadViewModel viewModel, StoragePermissionHelper config, Function0 onSave, int changed) {
        this.mode = 0;
        this.first = viewModel;
        this.second = config;
        this.onClick = onSave;
    }

    @Override
    public final Object invoke(Object rawComposer, Object rawChanged) {
        switch(mode) {
            case 0: {
                BatchDownloadScreenKt.BatchDownloadTopBar((BatchDownloadViewModel) first, (StoragePermissionHelper) second, onClick, (Composer) rawComposer, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            }
        }
        // In mode 1, second holds the constructor's onClose argument and is read back here as
        // onClear. onClick holds the constructor's middle argument and becomes onClose.
        // NotificationDialogContent receives them in that order.
        CommonDialogInfo dialogInfo = (CommonDialogInfo) first;
        Function0 onClear = (Function0) second;
        Composer composer = (Composer) rawComposer;
        int changed = (Integer) rawChanged;
        int flags = changed & 1;
        Function0 onClose = onClick;
        // The body runs unless the low two bits of changed equal 2 and the composer allows
        // skipping; otherwise skipToGroupEnd skips the group.
        if (composer.shouldExecute(((changed & 3) != 2), flags)) {
            Function2  function2 = l1.g_2.c(-1812901664, composer, new NotificationDialogContent(dialogInfo, onClose, onClear));
            DialogActionsKt.ContentColumn(function2, composer, 6);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    public SwitchingLambda(CommonDialogInfo dialog, Function0 function0, Function0 onClose) {
        this.mode = 1;
        this.first = dialog;
        this.onClick = function0;
        this.second = onClose;
    }
}
