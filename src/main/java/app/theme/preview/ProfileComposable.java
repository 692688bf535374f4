/*
 * Compose callback that redraws the skin info section through ThemePreviewPage.SkinInfo, using the
 * captured state and enabled flag.
 */
package app.theme.preview;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.themes.skin.SkinUiState;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

public final class ProfileComposable implements Function2 {
    public final boolean enabled;
    public final SkinUiState state;
    public final int index;

    public ProfileComposable(SkinUiState state, boolean enabled, int index) {
        this.state = state;
        this.enabled = enabled;
        this.index = index;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        ((Integer) changedArg).intValue();
        Composer composer = (Composer) composerArg;

        // The stored index serves as the base changed mask with bit 0 forced on, so an index of 6
        // becomes 7 before updateChangedFlags processes it.
        int changed = RecomposeScopeImplKt.updateChangedFlags(index | 1);
        ThemePreviewPage.SkinInfo(state, enabled, composer, changed);

        return Unit.INSTANCE;
    }
}
