/*
 * Compose callback that calls the theme preview activity's Content composable again with the
 * activity captured at construction. It discards both the changed argument and the constructor's
 * changedFlags, and always hands Content the result of updateChangedFlags(1).
 */
package app.theme.preview;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;

import selnevia.instagram.video.downloader.photo.themes.ui.ThemePreviewActivity;

import kotlin.jvm.functions.Function2;

public final class ThemePreviewComposable implements Function2 {
    public final ThemePreviewActivity activity;

    public ThemePreviewComposable(ThemePreviewActivity activity, int changedFlags) {
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        ((Integer) changedArg).intValue();
        Composer composer = (Composer) composerArg;

        int changed = RecomposeScopeImplKt.updateChangedFlags(1);
        this.activity.Content(composer, changed);

        return Unit.INSTANCE;
    }
}
