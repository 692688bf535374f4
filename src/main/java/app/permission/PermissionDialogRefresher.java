/*
 * Restart lambda that recomposes a NotificationPermissionFragment by calling its content with
 * flags recomputed from 1. The incoming flag is only cast to Integer, and the int constructor
 * argument is not kept.
 */
package app.permission;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

public final class PermissionDialogRefresher implements Function2 {
    public final NotificationPermissionFragment state;

    public PermissionDialogRefresher(NotificationPermissionFragment fragment, int int0) {
        this.state = fragment;
    }

    @Override
    public final Object invoke(Object arg1, Object arg2) {
        Composer composer = (Composer) arg1;
        ((Integer) arg2).getClass();
        int changed = RecomposeScopeImplKt.updateChangedFlags(1);
        this.state.content(composer, changed);
        return Unit.INSTANCE;
    }
}
