/*
 * Replays DialogActionsKt.ContentColumn with the captured ContentSlot when invoked with a
 * Composer. The changed flags come from the fixed input 7 rather than from a captured value, and
 * the Integer argument is only cast.
 */
package app.task.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.ui.components.ContentSlot;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

public final class ProgressIndicatorContent implements Function2 {
    public final ContentSlot modifier;

    public ProgressIndicatorContent(ContentSlot modifier, int i) {
        this.modifier = modifier;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer function0 = (Composer) obj;
        ((Integer) obj2).getClass();
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(7);
        DialogActionsKt.ContentColumn(this.modifier, function0, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
