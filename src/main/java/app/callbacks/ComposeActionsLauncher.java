/*
 * Function2 that re-renders ParseFailedContent with a captured DownloadLogger and three callbacks,
 * in the shape Compose uses for a composable's restart block: a Composer and an Integer.
 */
package app.callbacks;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.social.links.DownloadLogger;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ComposeActionsLauncher implements Function2 {
    public final Function0 onPrimary;
    public final Function0 onSecondary;
    public final Function0 onTertiary;
    public final DownloadLogger state;

    public ComposeActionsLauncher(DownloadLogger downloadLogger, Function0 onPrimary, Function0 onSecondary, Function0 onTertiary, int i) {
        this.state = downloadLogger;
        this.onPrimary = onPrimary;
        this.onSecondary = onSecondary;
        this.onTertiary = onTertiary;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // p1 must be the Composer; p2 is unboxed, so it must be an Integer, but its value is not
        // used.
        Composer composer = (Composer) p1;
        ((Integer) p2).intValue();
        // The flags passed on come from the fixed value 57, not from p2.
        int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(57);
        ParseFailedDialogKt.ParseFailedContent(this.state, this.onPrimary, this.onSecondary, this.onTertiary, composer, updatedFlags);
        return Unit.INSTANCE;
    }
}
