/*
 * Composable callback that forwards a fixed index and two actions to
 * IndexedActionsKt.IndexedActions with the given Composer. The index is a final int captured at
 * construction, so each index value needs its own instance. The integer argument of invoke is cast
 * to Number, and its value is otherwise dropped.
 */
package app.credits.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ForwardingLambda implements Function2 {
    public final int index;
    public final Function0 onFirst;
    public final Function0 onSecond;

    @Override
    public final Object invoke(Object object, Object object2) {
        Composer composer = (Composer)object;
        ((Number)object2).intValue();
        int n2 = RecomposeScopeImplKt.updateChangedFlags(1);
        IndexedActionsKt.IndexedActions(this.index, this.onFirst, this.onSecond, composer, n2);
        return Unit.INSTANCE;
    }

    public ForwardingLambda(int n2, Function0 function0, Function0 function02, int n3) {
        this.index = n2;
        this.onFirst = function0;
        this.onSecond = function02;
    }
}
