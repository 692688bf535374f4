/*
 * Replays QualitySelectorDialogKt.TypeIcon with a captured Modifier and MediaType2 whenever it is
 * invoked with a Composer.
 */
package app.dialog2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import gr.MediaType2;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

public final class ModifierIconContent implements Function2<Composer, Integer, Unit> {
    public final Modifier $modifier;
    /**
     * Passed second to TypeIcon. It is captured once, so reassigning the caller's variable
     * afterwards does not change what this instance composes.
     */
    public final MediaType2 $variant;

    public ModifierIconContent(Modifier modifier, MediaType2 mediaType2, int changedParam) {
        this.$modifier = modifier;
        this.$variant = mediaType2;
    }

    @Override
    public final Unit invoke(Composer composer, Integer num) {
        Composer composer2 = composer;
        num.intValue();
        int iUpdateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
        // TypeIcon gets the modifier first, then the media type; flags are fixed at RecomposeScopeImplKt.updateChangedFlags(1).
        QualitySelectorDialogKt.TypeIcon($modifier, $variant, composer2, iUpdateChangedFlags);
        return Unit.INSTANCE;
    }
}
