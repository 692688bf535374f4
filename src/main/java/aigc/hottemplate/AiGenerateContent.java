/*
 * Re-calls AigcHotTemplateSheetContent with the panel, texts and callbacks captured at
 * construction, together with the changed and defaults masks saved from the original call.
 */
package aigc.hottemplate;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class AiGenerateContent implements Function2 {
    public final PanelComposables panel;
    public final String title;
    public final Function0 onGenerate;
    public final Function0 onHide;
    public final Function0 onMagicBox;
    public final Function0 onGallery;
    public final String subtitle;
    public final String actionText;
    public final int changed;
    public final int defaults;

    public AiGenerateContent(
            PanelComposables panel, String title, Function0 onGenerate, Function0 onHide, Function0 onMagicBox,
            Function0 onGallery, String subtitle,
            String actionText, int changed, int defaults
    ) {
        this.panel = panel;
        this.title = title;
        this.onGenerate = onGenerate;
        this.onHide = onHide;
        this.onMagicBox = onMagicBox;
        this.onGallery = onGallery;
        this.subtitle = subtitle;
        this.actionText = actionText;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        ((Integer) p2).intValue();
        // The first argument must be the Composer; any other type throws ClassCastException.
        Composer composer = (Composer) p1;
        // Bit 0 is always set on the saved mask before updateChangedFlags; for example, a saved
        // changed of 6 becomes 7, while 7 stays 7.
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        // The saved defaults mask goes in unchanged as the last argument, after the Composer and
        // the recomputed flags.
        AigcHotTemplateBottomSheetKt.AigcHotTemplateSheetContent(
                panel, title, onGenerate, onHide, onMagicBox, onGallery, subtitle, actionText, composer,
                changedFlags,
                this.defaults
        );
        return Unit.INSTANCE;
    }
}
