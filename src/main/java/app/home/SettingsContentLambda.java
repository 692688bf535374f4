package app.home;

import androidx.compose.runtime.t2_2;

import app.themes.skin.SkinUiState;

public final class SettingsContentLambda implements w40.p_2 {
    public final SkinUiState settings;

    public SettingsContentLambda(SkinUiState skinUiState, int i) {
        this.settings = skinUiState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        androidx.compose.runtime.j_2 composer = (androidx.compose.runtime.j_2) obj;
        ((Integer) obj2).getClass();
        // HomeBackground always receives t2_2.b(1), whatever the caller passed in obj2, which must
        // be a non-null Integer.
        int changed = t2_2.b(1);
        InsHomeScreenKt.HomeBackground(this.settings, composer, changed);
        return h40.d0_2.a;
    }
}
