package app.theme.options;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class HeaderLambda implements Function2 {
    public final androidx.compose.ui.Modifier $modifier;
    public final ThemeOptions $state;

    public HeaderLambda(androidx.compose.ui.Modifier modifier, ThemeOptions themeOptions, int i) {
        this.$modifier = modifier;
        this.$state = themeOptions;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // The Integer argument is discarded. Header always receives RecomposeScopeImplKt.updateChangedFlags(7), unlike the sibling
        // lambdas in this package, which pass RecomposeScopeImplKt.updateChangedFlags(1).
        ThemePickerKt.Header(this.$modifier, this.$state, composer, RecomposeScopeImplKt.updateChangedFlags(7));
        return Unit.INSTANCE;
    }
}
