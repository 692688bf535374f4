/*
 * Restart lambda that redraws BatchDownloadDialogKt.BatchDownloadDialog with the captured
 * visibility, two actions, item list and per-item callback when the Compose runtime passes it a
 * Composer.
 */
package app.download2;

import java.util.List;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ComposeListActionLambda implements Function2 {
    public final boolean visible;
    public final Function0 firstAction;
    public final List items;
    public final Function1 onItemAction;
    public final Function0 secondAction;

    public ComposeListActionLambda(boolean visible, Function0 function0, List list, Function1 function1, Function0 function02, int defaults) {
        this.visible = visible;
        this.firstAction = function0;
        this.items = list;
        this.onItemAction = function1;
        this.secondAction = function02;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        int flags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1);
        // Arguments go out in the order they were captured: visible, first action, items, item
        // callback and second action, then the Composer and updateChangedFlags(1); the list
        // reference is handed over as captured.
        BatchDownloadDialogKt.BatchDownloadDialog(this.visible, this.firstAction, this.items, this.onItemAction, this.secondAction, composer, flags);
        return Unit.INSTANCE;
    }
}
