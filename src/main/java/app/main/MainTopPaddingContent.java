/*
 * Compose content lambda that shows WelfareDialog with a top offset taken from the status bar
 * height and with the activity's WelfareViewModel, skipping the group when nothing changed.
 */
package app.main;

import androidx.compose.runtime.Composer;

import app.core.ScreenMetrics;

import selnevia.instagram.video.downloader.photo.main.MainActivity;

import welfare.ui.WelfareDialogKt;
import com.blankj.utilcode.util.SizeUtils;

public final class MainTopPaddingContent implements kotlin.jvm.functions.Function2 {
    public final MainActivity activity;

    public MainTopPaddingContent(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int changed = (Integer) changedArg;
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            // Push the content below the status bar.
            float statusBarHeight = SizeUtils.px2dp(ScreenMetrics.getStatusBarHeight());
            // The view model is taken from the activity's welfareViewModel holder on each run and
            // cast to WelfareViewModel.
            WelfareDialogKt.WelfareDialog(androidx.compose.foundation.layout.f_2.j(androidx.compose.ui.Modifier.Companion, 0.0f, statusBarHeight, 0.0f, 0.0f, 13),
                    (WelfareViewModel) this.activity.welfareViewModel.getValue(), composer, 0);
        } else {
            composer.skipToGroupEnd();
        }
        return kotlin.Unit.INSTANCE;
    }
}
