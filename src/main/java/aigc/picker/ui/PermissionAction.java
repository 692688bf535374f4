/*
 * Handles the action chosen on the gallery permission rationale: it either asks the system for the
 * permissions again or opens the app's system details settings page. Whether a retry is allowed
 * comes from the RationaleDialogState captured at construction, not from fresh state, and the
 * rationale state is cleared only on the retry path.
 */
package aigc.picker.ui;

import android.content.Intent;
import android.net.Uri;

import androidx.activity.ComponentActivity;

public final class PermissionAction implements kotlin.jvm.functions.Function0 {

    public final AigcGalleryPermissionViewModel.RationaleDialogState permissionState;
    public final AigcGalleryPermissionViewModel viewModel;
    public final androidx.activity.result.ActivityResultLauncher launcher;
    public final ComponentActivity activity;

    public PermissionAction(
            AigcGalleryPermissionViewModel.RationaleDialogState rationaleDialogState,
            AigcGalleryPermissionViewModel viewModel,
            androidx.activity.result.ActivityResultLauncher launcher,
            ComponentActivity activity) {
        this.permissionState = rationaleDialogState;
        this.viewModel = viewModel;
        this.launcher = launcher;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        Object invoke;
        ComponentActivity componentActivity = this.activity;
        if (permissionState.getCanRetrySystemPermission()) {
            viewModel.getRationaleState().setValue(null);
            // The permissions array is read from the static permissions holder on
            // AigcGalleryPermissionViewModel, and the result comes back through whatever callback
            // registered the launcher.
            launcher.launch((String[]) AigcGalleryPermissionViewModel.permissions.getValue());
        } else {
            // Any Throwable from building the intent or starting the activity is caught and
            // wrapped in a failure that is then dropped, so invoke still returns
            // kotlin.Unit.INSTANCE.
            try {
                Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
                intent.setFlags(268435456);
                intent.setData(Uri.fromParts("package", "instagram.video.downloader.story.saver.ig", null));
                componentActivity.startActivity(intent);
                invoke = kotlin.Unit.INSTANCE;
            } catch (Throwable throwable) {
                kotlin.ResultKt.createFailure(throwable);
            }
        }
        return kotlin.Unit.INSTANCE;
    }
}
