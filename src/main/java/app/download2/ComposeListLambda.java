/*
 * Restart lambda that redraws BatchDownloadDialogKt.BatchDownloadBottomBar from the full item
 * list, the selected items, a modifier and two actions once Compose supplies a Composer.
 */
package app.download2;

import java.util.List;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ComposeListLambda implements Function2 {
    public final List items;
    public final List selectedItems;
    public final androidx.compose.ui.Modifier modifier;
    public final Function0 firstAction;
    public final Function0 secondAction;

    public ComposeListLambda(List items, List selectedItems, androidx.compose.ui.Modifier modifier, Function0 function0, Function0 function02, int defaults) {
        this.items = items;
        this.selectedItems = selectedItems;
        this.modifier = modifier;
        this.firstAction = function0;
        this.secondAction = function02;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // Unlike most lambdas here, the mask starts from the constant 385 rather than 1; it is
        // fixed, so every redraw passes the bottom bar the same flags whatever the runtime's
        // second argument.
        int flags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(385);
        BatchDownloadDialogKt.BatchDownloadBottomBar(this.items, this.selectedItems, this.modifier, this.firstAction, this.secondAction, composer, flags);
        return Unit.INSTANCE;
    }
}
