package app.theme;

import androidx.compose.runtime.j_2;

import w40.p_2;

// Creates the color scheme inside its own replace group
public final class StateHolderFactory implements p_2 {
    @Override
    public final Object invoke(Object obj, Object obj2) {
        j_2 composer = (j_2) obj;
        ((Integer) obj2).getClass();
        composer.q(-1520508558);
        AppColorScheme rememberAppColorScheme = AppColorSchemeProvider.createAppColorScheme(composer);
        composer.n();
        return rememberAppColorScheme;
    }
}
