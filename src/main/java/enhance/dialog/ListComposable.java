/*
 * Recomposition callback that calls MenuDialog again with the stored premium flag, item list,
 * content callback and dismiss action.
 */
package enhance.dialog;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ListComposable implements Function2 {
    public final boolean isPremium;
    public final List items;
    public final Function1 content;
    public final Function0 onDismiss;

    public ListComposable(boolean z, List list, Function1 function1, Function0 function0, int i) {
        this.isPremium = z;
        this.items = list;
        this.content = function1;
        this.onDismiss = function0;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // The base value is a fixed constant rather than the received integer, so every redraw
        // passes MenuDialog identical changed flags.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(3073);
        MenuDialogKt.MenuDialog(this.isPremium, this.items, content, onDismiss, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
