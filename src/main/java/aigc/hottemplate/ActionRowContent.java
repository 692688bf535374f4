/*
 * Re-invokes the hot-template bottom-sheet screen composable for Compose: the object captures the
 * two strings, four click callbacks and the panel, and each call of invoke hands them, with the
 * Composer received as the first argument, to AigcHotTemplateBottomSheetScreen.
 */
package aigc.hottemplate;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ActionRowContent implements Function2 {
    public final String title;
    public final String subtitle;
    public final Function0 onGenerate;
    public final Function0 onHide;
    public final Function0 onMagicBox;
    public final Function0 onGallery;
    public final PanelComposables panel;

    public ActionRowContent(
            String title,
            String subtitle,
            Function0 onGenerate,
            Function0 onHide,
            Function0 onMagicBox,
            Function0 onGallery,
            PanelComposables panel,
            int changed
    ) {
        this.title = title;
        this.subtitle = subtitle;
        this.onGenerate = onGenerate;
        this.onHide = onHide;
        this.onMagicBox = onMagicBox;
        this.onGallery = onGallery;
        this.panel = panel;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        ((Integer) p2).intValue();
        Composer composer = (Composer) p1;
        // The flags come from the fixed value 196609 on every call, not from the caller or the
        // constructor.
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(196609);
        AigcHotTemplateBottomSheetKt.AigcHotTemplateBottomSheetScreen(
                title, subtitle, onGenerate, onHide, onMagicBox, onGallery, panel, composer,
                changedFlags
        );
        return Unit.INSTANCE;
    }
}
