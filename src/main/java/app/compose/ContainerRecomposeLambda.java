/*
 * Holds the arguments of one SnapshotStateFactory.container call so that the runtime can repeat it
 * with a fresh Composer. Unlike the component variant, it keeps no default-parameter flags, so
 * only changedBits is adjusted and forwarded.
 */
package app.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ContainerRecomposeLambda implements Function2 {
    public final Modifier modifier;
    public final Function0 content;
    public final boolean enabled;
    public final androidx.compose.ui.graphics.Shape shape;
    public final InteractionHolder interaction;
    public final androidx.compose.runtime.internal.ComposableLambdaImpl state;
    /**
     * Copied once at construction, so every replay starts from this same value and repeated
     * invokes produce the same flags.
     */
    public final int changedBits;

    public ContainerRecomposeLambda(Modifier modifier, Function0 content, boolean enabled, androidx.compose.ui.graphics.Shape shape, InteractionHolder interaction, androidx.compose.runtime.internal.ComposableLambdaImpl state, int changedBits) {
        this.modifier = modifier;
        this.content = content;
        this.enabled = enabled;
        this.shape = shape;
        this.interaction = interaction;
        this.state = state;
        this.changedBits = changedBits;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // For example, stored flags of 6 go to RecomposeScopeImplKt.updateChangedFlags as 7.
        int changed = RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1);
        // Arguments keep the order in which they were captured, with the Composer and computed
        // flags appended last. The Integer second argument is not forwarded.
        SnapshotStateFactory.container(modifier, content, enabled, shape, interaction, state, composer, changed);
        return Unit.INSTANCE;
    }
}
