package app.main;

import androidx.compose.runtime.j_2;

import app.main.tabs.MainTabsKt;

/**
 * Shows MainTabs. For changed = 2 the check's second argument is false, because 2 & 3 equals 2.
 */
public final class HomeContentLambda implements w40.p_2 {
    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        j_2 composer = (j_2) composerArg;
        int changed = (Integer) changedArg;
        // Compose skips the body when nothing has changed.
        if (composer.C(changed & 1, (changed & 3) != 2)) {
            MainTabsKt.MainTabs(composer, 0);
        } else {
            composer.l();
        }
        return h40.d0_2.a;
    }
}
