/*
 * Adapts SettingsContent to a Function2 over a Composer, keeping the settings view model so the
 * screen can be composed again with it. The second argument is ignored, and the changed flags
 * always come from updateChangedFlags(1).
 */
package app.dialog;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.jvm.functions.Function2;
import selnevia.instagram.video.downloader.photo.view.activity.SettingsViewModel;
import kotlin.Unit;

public final class ActivityOverlayContent implements Function2 {
    public final SettingsViewModel settingsViewModel;

    public ActivityOverlayContent(SettingsViewModel settingsViewModel, int changed) {
        this.settingsViewModel = settingsViewModel;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int changed = RecomposeScopeImplKt.updateChangedFlags(1);
        SettingsScreenKt.SettingsContent(this.settingsViewModel, composer, changed);
        return Unit.INSTANCE;
    }
}
