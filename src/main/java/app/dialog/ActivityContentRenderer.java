/*
 * Adapts the settings download-path composable to a Function2 taking a Composer. It holds the view
 * model and both callbacks so the content can be drawn again later with the same inputs. Only the
 * first argument is read, and the changed flags passed on each call come from
 * updateChangedFlags(1).
 */
package app.dialog;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import selnevia.instagram.video.downloader.photo.view.activity.SettingsViewModel;
import kotlin.Unit;

public final class ActivityContentRenderer implements Function2 {
    public final SettingsViewModel settingsViewModel;
    /**
     * Passed through unchanged to DownloadPathContent; invoke never calls it itself.
     */
    public final Function0 onDismiss;
    public final Function1 onResult;

    public ActivityContentRenderer(SettingsViewModel settingsViewModel, Function0 function0, Function1 function1, int changed) {
        this.settingsViewModel = settingsViewModel;
        this.onDismiss = function0;
        this.onResult = function1;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int changed = RecomposeScopeImplKt.updateChangedFlags(1);
        DownloadPathKt.DownloadPathContent(this.settingsViewModel, this.onDismiss, this.onResult, composer, changed);
        return Unit.INSTANCE;
    }
}
