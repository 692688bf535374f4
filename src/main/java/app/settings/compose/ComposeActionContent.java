/*
 * Composable lambda that renders the privacy view-model section with the SettingsViewModel and
 * callback captured at construction.
 */
package app.settings.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ComposeActionContent implements Function2 {
    public final SettingsViewModel onAction;
    public final Function0 state;

    /**
     * The trailing int is not stored, and only the view model and the callback reach the section.
     */
    public ComposeActionContent(SettingsViewModel settingsViewModel, Function0 function0, int i) {
        this.onAction = settingsViewModel;
        this.state = function0;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        SettingsViewModel settingsViewModel = this.onAction;
        // The view model goes first and the Function0 second, matching the order ViewModelSection
        // takes them.
        Function0 function0 = this.state;
        // The caller's flags are only checked for null. The section always receives RecomposeScopeImplKt.updateChangedFlags(1),
        // whatever flags arrived.
        PrivacyComposables.ViewModelSection(settingsViewModel, function0, composer, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
