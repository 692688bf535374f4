/*
 * Replays a call to the content method of the stored DelegateDefaults instance. It forwards
 * enabled, state, modifier, interaction and shape together with a Composer given at invoke time.
 */
package app.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

public final class DelegateRecomposeLambda implements Function2 {
    public final DelegateDefaults delegate;
    public final boolean enabled;
    public final androidx.compose.foundation.interaction.MutableInteractionSource state;
    public final Modifier modifier;
    public final ToggleState interaction;
    public final androidx.compose.ui.graphics.Shape shape;

    public DelegateRecomposeLambda(DelegateDefaults delegate, boolean enabled, androidx.compose.foundation.interaction.MutableInteractionSource state, Modifier modifier, ToggleState interaction, androidx.compose.ui.graphics.Shape shape, int i) {
        DelegateDefaults delegateDefaults = DelegateDefaults.Default;
        DelegateDefaults delegateDefaults2 = DelegateDefaults.Default;
        this.delegate = delegate;
        this.enabled = enabled;
        this.state = state;
        this.modifier = modifier;
        this.interaction = interaction;
        this.shape = shape;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        DelegateDefaults delegateDefaults = DelegateDefaults.Default;
        DelegateDefaults delegateDefaults2 = DelegateDefaults.Default;
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // No changed flags are stored, so every replay derives its flags from the fixed constant
        // 114822145.
        int changed = RecomposeScopeImplKt.updateChangedFlags(114822145);
        // The call goes to the captured delegate rather than to DelegateDefaults.Default, so the
        // instance passed to the constructor is the one whose content runs.
        this.delegate.content(enabled, state, modifier, interaction, shape, composer, changed);
        return Unit.INSTANCE;
    }
}
