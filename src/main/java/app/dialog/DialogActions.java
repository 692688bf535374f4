package app.dialog;

import android.app.Activity;

import analytics.EventLogger;
import app.download.EventAgent;
import selnevia.instagram.video.downloader.photo.view.activity.SettingsViewModel;

/**
 * Multi-purpose callback: kind selects the branch and the runtime type target must have.
 */
public final class DialogActions implements w40.a_2 {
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
                    // getActivity may return null; in that case nothing is finished.
                    if (activity != null) {
                        activity.finish();
                    }
                    return h40.d0_2.a;
                }
            case 1:
                {
                    n80.p1_2 p1_2Var = (n80.p1_2) this.target;
                    return l80.i_2.c("kotlin.Unit", l80.k_2.d_2.a, new l80.e_2[0], new n80.o1_2(p1_2Var));
                }
            case 2:
                ((androidx.compose.runtime.w1_2) this.target).setValue(Boolean.TRUE);
                return h40.d0_2.a;
            default:
                {
                    SettingsViewModel settingsViewModel = (SettingsViewModel) this.target;
                    EventLogger logger = EventAgent.logger;
                    EventAgent.logEvent("fhd_popup_set_resolution_click", null);
                    u70.o1_2 mutableStateFlow = settingsViewModel.folderDescriptor;
                    // After the click is logged, folderDescriptor receives true paired with the
                    // source label "fhd_popup".
                    h40.m_2 pair = new h40.m_2<>(Boolean.TRUE, "fhd_popup");
                    mutableStateFlow.getClass();
                    mutableStateFlow.i(null, pair);
                    return h40.d0_2.a;
                }
        }
    }
}
