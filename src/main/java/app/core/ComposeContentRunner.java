package app.core;

import app.theme.AppTheme;

public final class ComposeContentRunner implements kotlin.jvm.functions.Function2 {
    public final BrowserJsHolder state;

    public ComposeContentRunner(BrowserJsHolder state) {
        this.state = state;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
        int intValue = (Integer) obj2;
        // Theme content runs only when this check on the changed flags passes, otherwise
        // composer.skipToGroupEnd() runs; intValue 2 makes the second argument false.
        if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
            AppTheme.ProvideAppTheme(null, l1.g_2.c(-1454926271, composer, new FragmentComposeContent(this.state)), composer, 48, 1);
        } else {
            composer.skipToGroupEnd();
        }
        return kotlin.Unit.INSTANCE;
    }
}
