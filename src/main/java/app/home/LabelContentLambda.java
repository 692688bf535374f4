package app.home;

import androidx.compose.runtime.t2_2;

public final class LabelContentLambda implements w40.p_2 {
    public final String label;
    public final androidx.compose.ui.d_2 modifier;
    public final float size;
    public final int style;

    public LabelContentLambda(String str, androidx.compose.ui.d_2 modifier, float f, int style, int i) {
        this.label = str;
        this.modifier = modifier;
        this.size = f;
        this.style = style;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        androidx.compose.runtime.j_2 composer = (androidx.compose.runtime.j_2) obj;
        ((Integer) obj2).getClass();
        // obj2 must be a non-null Integer. t2_2.b gets 49, and size and style pass through
        // unchanged.
        int changed = t2_2.b(49);
        RecentItemComposablesKt.RecentItemLabel(this.label, this.modifier, this.size, this.style, composer, changed);
        return h40.d0_2.a;
    }
}
