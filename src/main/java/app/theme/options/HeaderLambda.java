package app.theme.options;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.t2_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class HeaderLambda implements Function2 {
    public final androidx.compose.ui.d_2 $modifier;
    public final ThemeOptions $state;

    public HeaderLambda(androidx.compose.ui.d_2 modifier, ThemeOptions themeOptions, int i) {
        this.$modifier = modifier;
        this.$state = themeOptions;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // The Integer argument is discarded. Header always receives t2_2.b(7), unlike the sibling
        // lambdas in this package, which pass t2_2.b(1).
        ThemePickerKt.Header(this.$modifier, this.$state, composer, t2_2.b(7));
        return Unit.INSTANCE;
    }
}
