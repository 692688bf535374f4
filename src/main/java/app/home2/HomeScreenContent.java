package app.home2;

import androidx.compose.runtime.j_2;

import app.theme.AppTheme;
import app.ui.components.ComposableLambdaFactory;

import h40.d0_2;

import w40.p_2;

// Wraps the home screen body in the app theme, skipping when nothing changed
public final class HomeScreenContent implements p_2 {
    public final HomeFragment viewModel;

    public HomeScreenContent(HomeFragment homeFragment) {
        this.viewModel = homeFragment;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        j_2 composer = (j_2) obj;
        int intValue = ((Integer) obj2).intValue();
        if (composer.C(intValue & 1, (intValue & 3) != 2)) {
            AppTheme.ProvideAppTheme(null, ComposableLambdaFactory.rememberLambda(-320780206, composer, new MainScreenBody(this.viewModel)), composer, 48, 1);
        } else {
            composer.l();
        }
        return d0_2.a;
    }
}
