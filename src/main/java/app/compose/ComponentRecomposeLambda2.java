/*
 * Replays state.content with the stored enabled flag and modifier, using a Composer supplied at
 * invoke time.
 */
package app.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

public final class ComponentRecomposeLambda2 implements Function2 {
    public final ComponentState state;
    public final boolean enabled;
    public final Modifier modifier;

    public ComponentRecomposeLambda2(ComponentState state, boolean enabled, Modifier modifier, int i) {
        this.state = state;
        this.enabled = enabled;
        this.modifier = modifier;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // No changed flags are kept, so every replay derives its flags from the constant 1.
        int changed = RecomposeScopeImplKt.updateChangedFlags(1);
        state.content(enabled, modifier, composer, changed);
        return Unit.INSTANCE;
    }
}
