/*
 * Holds a selection flag and an action and, when invoked as a composable lambda with a Composer,
 * draws DownloadComposables.SelectAllHeader with them and returns Unit.
 */
package app.download.ui3;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ActionContent implements Function2 {
    public final boolean flag;
    public final Function0 action;

    public ActionContent(int flags, Function0 action, boolean flag) {
        this.flag = flag;
        this.action = action;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        ((Integer) p2).getClass();
        // The flags come from updateChangedFlags(1), and the low bit 1 is Compose's
        // force-recompose flag.
        DownloadComposables.SelectAllHeader(RecomposeScopeImplKt.updateChangedFlags(1), composer, this.action, this.flag);
        return Unit.INSTANCE;
    }
}
