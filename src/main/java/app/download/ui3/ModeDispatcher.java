/*
 * Chooses one of three behaviours by mode: mode 0 draws the media select sheet, mode 1 acts as a
 * fold step that counts coroutine context elements, and any other mode draws
 * NotificationWelfareDialog. The no-argument constructor picks mode 1.
 */
package app.download.ui3;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

import welfare.ui.WelfareDialogsKt;

public final class ModeDispatcher implements Function2 {
    public final int mode;

    public ModeDispatcher() {
        this.mode = 1;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        switch (this.mode) {
            case 0:
                Composer composer = (Composer) p1;
                ((Integer) p2).getClass();
                MediaSelectSheetKt.ShowMediaSelectSheet(composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            case 1:
                // Counts the elements while folding
                int intValue = ((Integer) p1).intValue();
                kotlin.coroutines.CoroutineContext.Element element = (kotlin.coroutines.CoroutineContext.Element) p2;
                // Returns the boxed running count plus one, so a fold started at 0 over a context
                // of three elements ends at 3.
                return intValue + 1;
            default:
                Composer welfareComposer = (Composer) p1;
                ((Integer) p2).getClass();
                WelfareDialogsKt.NotificationWelfareDialog(welfareComposer, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
        }
    }

    public ModeDispatcher(int flags, int mode) {
        this.mode = mode;
    }
}
