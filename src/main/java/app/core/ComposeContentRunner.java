package app.core;

import app.theme.AppTheme;

public final class ComposeContentRunner implements w40.p_2 {
    public final BrowserJsHolder state;

    public ComposeContentRunner(BrowserJsHolder state) {
        this.state = state;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        androidx.compose.runtime.j_2 composer = (androidx.compose.runtime.j_2) obj;
        int intValue = (Integer) obj2;
        // Theme content runs only when this check on the changed flags passes, otherwise
        // composer.l() runs; intValue 2 makes the second argument false.
        if (composer.C(intValue & 1, (intValue & 3) != 2)) {
            AppTheme.ProvideAppTheme(null, l1.g_2.c(-1454926271, composer, new FragmentComposeContent(this.state)), composer, 48, 1);
        } else {
            composer.l();
        }
        return h40.d0_2.a;
    }
}
