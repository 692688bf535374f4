/*
 * Captures every argument of one SnapshotStateFactory.component call so that the Compose runtime
 * can repeat it. invoke takes a Composer, rebuilds the changed flags and forwards the stored
 * values, including the content function and the composable lambda, in their original order.
 */
package app.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ComponentRecomposeLambda implements Function2 {
    public final Function0 content;
    public final Modifier modifier;
    public final boolean enabled;
    public final InteractionHolder interaction;
    public final androidx.compose.ui.graphics.Shape style;
    public final androidx.compose.runtime.internal.ComposableLambdaImpl state;
    /**
     * These are the changed flags from the original call. They are adjusted on each invoke, but
     * the final field itself is never modified.
     */
    public final int changedBits;
    /**
     * These default-parameter flags are passed on exactly as stored, so the same defaults apply on
     * every replay.
     */
    public final int defaultBits;

    public ComponentRecomposeLambda(Function0 content, Modifier modifier, boolean enabled, InteractionHolder interaction, androidx.compose.ui.graphics.Shape style, androidx.compose.runtime.internal.ComposableLambdaImpl state, int changedBits, int defaultBits) {
        this.content = content;
        this.modifier = modifier;
        this.enabled = enabled;
        this.interaction = interaction;
        this.style = style;
        this.state = state;
        this.changedBits = changedBits;
        this.defaultBits = defaultBits;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // The low bit is forced on before passing through RecomposeScopeImplKt.updateChangedFlags, e.g. changedBits 0x30 becomes
        // 0x31.
        int changed = RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1);
        // The Integer second argument of invoke is type-checked only and is not forwarded.
        SnapshotStateFactory.component(this.content, this.modifier, enabled, interaction, style, state, composer, changed, defaultBits);
        return Unit.INSTANCE;
    }
}
