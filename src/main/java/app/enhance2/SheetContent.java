/*
 * Re-calls PhotoEnhanceScreen with the credits view model, back callback, select callback and
 * enhance callback captured at construction.
 */
package app.enhance2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class SheetContent implements Function2 {
    public final AigcCreditsViewModel viewModel;
    public final Function0 onBack;
    public final Function1 onSelect;
    public final Function1 onEnhance;

    public SheetContent(
            AigcCreditsViewModel viewModel,
            Function0 onBack,
            Function1 onSelect,
            Function1 onEnhance,
            int changed
    ) {
        this.viewModel = viewModel;
        this.onBack = onBack;
        this.onSelect = onSelect;
        this.onEnhance = onEnhance;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        ((Integer) p2).intValue();
        // The first argument must be the Composer, or the cast throws.
        Composer composer = (Composer) p1;
        // The flags come from the constant 1 on every call, regardless of the caller's int
        // argument.
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
        // onSelect and onEnhance are both Function1, so keep them in PhotoEnhanceScreen's
        // parameter order.
        PhotoEnhancePageKt.PhotoEnhanceScreen(
                viewModel, onBack, onSelect, onEnhance, composer, changedFlags
        );
        return Unit.INSTANCE;
    }
}
