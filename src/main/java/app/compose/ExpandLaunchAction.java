/*
 * SheetStateSemantics builds this as the expand action only when the sheet is PartiallyExpanded
 * and confirmValueChange accepts Expanded.
 */
package app.compose;

import app.compose.aa_2;
import app.compose.r0_2;

/**
 * Hands r0_2 to kotlinx.coroutines.BuildersKt.launch on scope and reports true without waiting for it.
 */
public final class ExpandLaunchAction implements kotlin.jvm.functions.Function0 {
    public final kotlinx.coroutines.CoroutineScope scope;
    public final aa_2 sheet;

    public ExpandLaunchAction(aa_2 sheet, kotlinx.coroutines.CoroutineScope scope) {
        this.scope = scope;
        this.sheet = sheet;
    }

    @Override
    public final Object invoke() {
        // r0_2 gets the sheet and null. launch with EmptyCoroutineContext keeps only the scope's
        // context, and DEFAULT schedules it at once.
        r0_2 work = new r0_2(sheet, null);
        kotlinx.coroutines.BuildersKt.launch(scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, work);
        return Boolean.TRUE;
    }
}
