/*
 * Compose content lambda that renders MainTabs with no extra arguments, or lets the composer skip
 * its group when the incoming flags say nothing changed.
 */
package app.main;

import androidx.compose.runtime.Composer;

import app.main.tabs.MainTabsKt;

public final class HomeContentLambda implements kotlin.jvm.functions.Function2 {
    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int changed = (Integer) changedArg;
        // Compose skips the body when nothing has changed.
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            MainTabsKt.MainTabs(composer, 0);
        } else {
            composer.skipToGroupEnd();
        }
        return kotlin.Unit.INSTANCE;
    }
}
