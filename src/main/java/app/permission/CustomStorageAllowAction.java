/*
 * Handles the allow choice of the custom storage dialog for a StoragePermissionHelper. Each invoke
 * first logs an allow event with parameters built from the captured flag. A true flag then logs a
 * system-dialog event and launches the helper's permission launcher with the storage permission
 * set. A false flag opens the system application details screen for a fixed package, started from
 * the helper's activity.
 */
package app.permission;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import app.download.EventAgent;
import app.init2.AppDependencyProvider;
import app.permissions.StoragePermissions;

import kotlin.ResultKt;
import kotlin.Unit;

import kotlin.jvm.functions.Function0;

public final class CustomStorageAllowAction implements Function0 {
    public final StoragePermissionHelper owner;
    public final boolean allowed;

    public CustomStorageAllowAction(StoragePermissionHelper permissionhelper, boolean z) {
        this.owner = permissionhelper;
        this.allowed = z;
    }

    @Override
    public final Object invoke() {
        AppDependencyProvider logger = EventAgent.logger;
        boolean z = this.allowed;
        EventAgent.logEvent("custom_storage_dialog_allow", StoragePermissionHelper.createEventParams(z));
        StoragePermissionHelper permissionhelper = this.owner;
        if (z) {
            EventAgent.logEvent("system_storage_dialog_show", null);
            permissionhelper.permissionLauncher.launch(StoragePermissions.storagePermissions);
        } else {
            Context context = permissionhelper.getActivity();
            // Open the app's system settings page so the permission can be granted there
            try {
                Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
                intent.setFlags(268435456);
                intent.setData(Uri.fromParts("package", "instagram.video.downloader.story.saver.ig", null));
                context.startActivity(intent);
            } catch (Throwable th) {
                // Any Throwable from building or starting the intent is caught and wrapped as a
                // Result failure that is not returned, so invoke still returns Unit.
                ResultKt.createFailure(th);
            }
        }
        return Unit.INSTANCE;
    }
}
