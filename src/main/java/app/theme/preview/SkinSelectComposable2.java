/*
 * Compose callback that calls the skin select activity's Content composable again, using the
 * activity captured at construction. The changed argument is unboxed and discarded, the
 * constructor's changedFlags is never stored, and Content always receives updateChangedFlags(1).
 */
package app.theme.preview;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;

import selnevia.instagram.video.downloader.photo.themes.ui.ThemeSkinSelectActivity;

import kotlin.jvm.functions.Function2;

public final class SkinSelectComposable2 implements Function2 {
    public final ThemeSkinSelectActivity activity;

    public SkinSelectComposable2(ThemeSkinSelectActivity activity, int changedFlags) {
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
