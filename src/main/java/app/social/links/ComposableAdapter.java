/*
 * Adapts two different composable calls to the two-argument shape of a composer plus an integer
 * flags value, with kind choosing the call. Kind 0 reads target as a list and callback as a
 * one-argument function and renders ListEntry.c. Any other kind reads them as a modifier and a
 * no-argument action and renders GiftCtaButton.
 */
package app.social.links;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.ui.Modifier;

import gift.dialog.HvlaGiftDialogKt;

import java.util.List;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ComposableAdapter implements Function2 {
    public final Object target;
    public final Function callback;
    public final int kind;

    /**
     * The size argument is not stored. The casts in invoke succeed only when the list and function
     * passed here match the types that kind selects.
     */
    public ComposableAdapter(Object list, Function function, int size, int kind) {
        this.kind = kind;
        this.target = list;
        this.callback = function;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        switch (this.kind) {
            case 0:
                List list = (List) this.target;
                Function1 function1 = (Function1) this.callback;
                Composer composer = (Composer) object;
                ((Integer) object2).intValue();
                // The flags integer passed in is unboxed and then dropped. Flags from
                // updateChangedFlags(7) take its place, in this branch and in the other one.
                ListEntry.c(list, function1, composer, RecomposeScopeImplKt.updateChangedFlags(7));
                return Unit.INSTANCE;

            default:
                Modifier modifier = (Modifier) this.target;
                Function0 function0 = (Function0) this.callback;
                Composer composer2 = (Composer) object;
                ((Integer) object2).intValue();
                HvlaGiftDialogKt.GiftCtaButton(modifier, function0, composer2, RecomposeScopeImplKt.updateChangedFlags(7));
                return Unit.INSTANCE;
        }
    }
}
