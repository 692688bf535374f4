/*
 * Runs one of four actions chosen by kind, casting target to the type that branch expects. Kind 0
 * closes the activity hosting a file operation dialog, kind 2 sets a Compose boolean state to
 * true, and the default kind logs the FHD popup click and publishes a pair to the settings view
 * model's folderDescriptor flow. Kind 1 returns a value built from its target. A target of the
 * wrong type for its kind makes the cast throw ClassCastException.
 */
package app.dialog;

import android.app.Activity;

import app.download.EventAgent;
import selnevia.instagram.video.downloader.photo.view.activity.SettingsViewModel;

public final class DialogActions implements kotlin.jvm.functions.Function0 {
    public final int kind;
    public final Object target;

    public DialogActions(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                {
                    Activity activity = ((FileOperationDialog) this.target).getActivity();
                    // When the dialog has no activity, nothing is finished and Unit is still
                    // returned.
                    if (activity != null) {
                        activity.finish();
                    }
                    return kotlin.Unit.INSTANCE;
                }
            case 1:
                {
                    n80.p1_2 p1_2Var = (n80.p1_2) this.target;
                    return l80.i_2.c("kotlin.Unit", l80.k_2.d_2.a, new l80.e_2[0], new n80.o1_2(p1_2Var));
                }
            case 2:
                ((androidx.compose.runtime.MutableState) this.target).setValue(Boolean.TRUE);
                return kotlin.Unit.INSTANCE;
            default:
                {
                    SettingsViewModel settingsViewModel = (SettingsViewModel) this.target;
                    EventAgent logger = EventAgent.INSTANCE;
                    // The click event is logged before the flow is updated.
                    EventAgent.logEvent("fhd_popup_set_resolution_click", null);
                    kotlinx.coroutines.flow.MutableStateFlow mutableStateFlow = settingsViewModel.folderDescriptor;
                    // The pair carries true and the fhd_popup source tag together in one value, so
                    // collectors of folderDescriptor get both at once.
                    kotlin.Pair pair = new kotlin.Pair<>(Boolean.TRUE, "fhd_popup");
                    mutableStateFlow.getClass();
                    mutableStateFlow.setValue(pair);
                    return kotlin.Unit.INSTANCE;
                }
        }
    }
}
