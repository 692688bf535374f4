/*
 * Composable lambda taking a Composer and change flags. When it runs, it wraps a remembered
 * MainScreenBody, built from the held HomeFragment, in AppTheme.ProvideAppTheme.
 */
package app.home2;

import androidx.compose.runtime.Composer;

import app.theme.AppTheme;
import app.ui.components.ComposableLambdaFactory;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

// Wraps the home screen body in the app theme, skipping when nothing changed
public final class HomeScreenContent implements Function2 {
    public final HomeFragment viewModel;

    public HomeScreenContent(HomeFragment homeFragment) {
        this.viewModel = homeFragment;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = ((Integer) obj2).intValue();
        // (flags & 3) == 2 marks the call as skippable, and shouldExecute makes the final
        // decision; a skip must still close the group through skipToGroupEnd.
        if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
            // The fixed key given to rememberLambda identifies this lambda across recompositions.
            AppTheme.INSTANCE.ProvideAppTheme(null, (Function2) ComposableLambdaFactory.rememberLambda(-320780206, composer, new MainScreenBody(this.viewModel)), composer, 48, 1);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
