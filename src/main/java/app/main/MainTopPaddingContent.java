package app.main;

import androidx.compose.runtime.j_2;

import app.core.ScreenMetrics;

import selnevia.instagram.video.downloader.photo.main.MainActivity;

import welfare.ui.WelfareDialogKt;

/**
 * Shows the welfare dialog, offset from the top by the status bar height.
 */
public final class MainTopPaddingContent implements w40.p_2 {
    public final MainActivity activity;

    public MainTopPaddingContent(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        j_2 composer = (j_2) composerArg;
        int changed = (Integer) changedArg;
        if (composer.C(changed & 1, (changed & 3) != 2)) {
            // Push the content below the status bar.
            float statusBarHeight = com.blankj.utilcode.util.p_2.b(ScreenMetrics.getStatusBarHeight());
            // Only the top padding is set, and start, end and bottom stay 0. The welfare view
            // model is fetched through getValue on each run.
            WelfareDialogKt.WelfareDialog(androidx.compose.foundation.layout.f_2.j(androidx.compose.ui.d_2.a_2.b, 0.0f, statusBarHeight, 0.0f, 0.0f, 13),
                    (WelfareViewModel) this.activity.welfareViewModel.getValue(), composer, 0);
        } else {
            composer.l();
        }
        return h40.d0_2.a;
    }
}
