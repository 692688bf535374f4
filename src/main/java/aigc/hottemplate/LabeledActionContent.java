/*
 * Re-calls TemplateCover with the badge modifier, label and click callback captured here, plus the
 * saved changed mask.
 */
package aigc.hottemplate;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class LabeledActionContent implements Function2 {
    public final String label;
    public final Function0 onClick;
    public final Modifier badgeModifier;
    public final int changed;

    public LabeledActionContent(
            int changed,
            Modifier badgeModifier,
            String label,
            Function0 onClick
    ) {
        this.label = label;
        this.onClick = onClick;
        this.badgeModifier = badgeModifier;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        ((Integer) p2).intValue();
        // TemplateCover takes the flags and the Composer before the modifier, label and callback,
        // so keep that order when changing either side; bit 0 is set on the saved mask, so a mask
        // of 4 becomes 5.
        AigcHotTemplateBottomSheetKt.TemplateCover(
                RecomposeScopeImplKt.updateChangedFlags((this.changed) | 1),
                (Composer) p1, this.badgeModifier, this.label, this.onClick
        );
        return Unit.INSTANCE;
    }
}
