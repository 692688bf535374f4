/*
 * Renders HomeBackground for a skin state fixed at construction, each time Compose invokes it with
 * a composer, and returns kotlin.Unit.INSTANCE.
 */
package app.home;

import androidx.compose.runtime.RecomposeScopeImplKt;

import app.themes.skin.SkinUiState;

public final class SettingsContentLambda implements kotlin.jvm.functions.Function2 {
    public final SkinUiState settings;

    public SettingsContentLambda(SkinUiState skinUiState, int i) {
        this.settings = skinUiState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
        ((Integer) obj2).getClass();
        // HomeBackground always receives RecomposeScopeImplKt.updateChangedFlags(1), whatever the caller passed in obj2, which must
        // be a non-null Integer.
        int changed = RecomposeScopeImplKt.updateChangedFlags(1);
        // HomeBackground receives the stored skin state, the composer and the computed flags, in
        // that order. Nothing else varies between calls.
        InsHomeScreenKt.HomeBackground(this.settings, composer, changed);
        return kotlin.Unit.INSTANCE;
    }
}
