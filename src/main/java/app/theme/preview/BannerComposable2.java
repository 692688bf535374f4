/*
 * Compose callback that renders ThemePreviewPage.ThemePreview again from the modifier, view model,
 * enabled flag and click handler stored at construction. The constructor's changedFlags is
 * dropped, and invoke discards its own changed argument after unboxing it. ThemePreview therefore
 * always gets updateChangedFlags(1), whatever flags the caller holds.
 */
package app.theme.preview;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class BannerComposable2 implements Function2 {
    public final androidx.compose.ui.Modifier modifier;
    public final boolean enabled;
    public final ThemePreviewViewModel item;
    public final Function0 onClick;

    public BannerComposable2(androidx.compose.ui.Modifier modifier, ThemePreviewViewModel item, boolean enabled, Function0 onClick, int changedFlags) {
        this.modifier = modifier;
        this.item = item;
        this.enabled = enabled;
        this.onClick = onClick;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        ((Integer) changedArg).intValue();
        Composer composer = (Composer) composerArg;

        int changed = RecomposeScopeImplKt.updateChangedFlags(1);
        ThemePreviewPage.ThemePreview(modifier, item, enabled, onClick, composer, changed);

        return Unit.INSTANCE;
    }
}
