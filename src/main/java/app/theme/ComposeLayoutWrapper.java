package app.theme;

import androidx.compose.runtime.j_2;
import androidx.compose.runtime.t2_2;

import app.ui.components.LayoutModifier;

import h40.d0_2;

import w40.p_2;

// Re-invokes the themed content with its captured arguments
public final class ComposeLayoutWrapper implements p_2 {
    public final p_2 content;
    public final int variant;
    public final LayoutModifier layoutHolder;

    public ComposeLayoutWrapper(p_2 function2, LayoutModifier layoutModifier, int i, int i2) {
        this.content = function2;
        this.layoutHolder = layoutModifier;
        this.variant = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        j_2 composer = (j_2) obj;
        ((Integer) obj2).getClass();
        int i = t2_2.b(49);
        AppTheme.ProvideAppTheme(this.content, this.layoutHolder, composer, i, this.variant);
        return d0_2.a;
    }
}
