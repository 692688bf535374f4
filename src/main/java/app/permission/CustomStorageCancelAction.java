/*
 * Handles the cancel choice of the custom storage dialog: each invoke logs one cancel event whose
 * parameters come from the captured flag, then returns Unit; the helper passed to the constructor
 * is not kept.
 */
package app.permission;

import app.download.EventAgent;
import app.init2.AppDependencyProvider;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

public final class CustomStorageCancelAction implements Function0 {
    public final boolean granted;

    public CustomStorageCancelAction(StoragePermissionHelper permissionhelper, boolean z) {
        this.granted = z;
    }

    @Override
    public final Object invoke() {
        AppDependencyProvider logger = EventAgent.logger;
        EventAgent.logEvent("custom_storage_dialog_cancel", StoragePermissionHelper.createEventParams(this.granted));
        return Unit.INSTANCE;
    }
}
