/*
 * Calls LanguageActivity.Content on the captured activity each time invoke is given a Composer, so
 * that call can be handed around as a plain Function2.
 */
package app.language;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import selnevia.instagram.video.downloader.photo.language2.LanguageActivity;

public final class LanguageScreenLambda implements Function2 {
    public final LanguageActivity activity;

    public LanguageScreenLambda(LanguageActivity activity, int mask) {
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object composer, Object flags) {
        Composer composer0 = (Composer) composer;
        ((Number) flags).intValue();
        int marker = LanguageActivity.DEFAULT_INDEX;
        // The changed mask comes from updateChangedFlags(1), not from the flags given to invoke.
        int changed = RecomposeScopeImplKt.updateChangedFlags(1);
        activity.Content(composer0, changed);
        return Unit.INSTANCE;
    }
}
