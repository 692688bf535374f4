/*
 * Composable body that draws one of two dialogs picked by mode: mode 0 draws the parse-failed
 * dialog, and any other value draws the notification permission dialog. The first constructor
 * argument is ignored and p2 is only unboxed, so both branches pass updateChangedFlags(1)
 * regardless of the caller's flags.
 */
package app.callbacks;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.permission.NotificationPermissionComposeDialogKt;

public final class ModeComposeLambda implements kotlin.jvm.functions.Function2 {
    public final int mode;

    public ModeComposeLambda(int i, int mode) {
        this.mode = mode;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        int mode = this.mode;
        Composer composer = (Composer) p1;
        ((Integer) p2).intValue();
        switch (mode) {
            case 0:
                ParseFailedVipDialogKt.ParseFailedDialog(composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return kotlin.Unit.INSTANCE;
            default:
                NotificationPermissionComposeDialogKt.NotificationPermissionComposeDialog(composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return kotlin.Unit.INSTANCE;
        }
    }
}
