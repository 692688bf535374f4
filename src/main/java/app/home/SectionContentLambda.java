package app.home;

import androidx.compose.runtime.t2_2;

import app.themes.skin.SkinUiState;

/**
 * onClick takes one argument while onConfirm and onDismiss take none. All are passed to
 * LinkInputField in constructor order.
 */
public final class SectionContentLambda implements w40.p_2 {
    public final SkinUiState settings;
    public final String title;
    public final w40.l_2 onClick;
    public final w40.a_2 onConfirm;
    public final w40.a_2 onDismiss;
    public final androidx.compose.ui.d_2 modifier;
    public final String subtitle;
    public final int changed;

    public SectionContentLambda(SkinUiState skinUiState, String str, w40.l_2 function1, w40.a_2 function0, w40.a_2 function02, androidx.compose.ui.d_2 modifier, String str2, int i) {
        this.settings = skinUiState;
        this.title = str;
        this.onClick = function1;
        this.onConfirm = function0;
        this.onDismiss = function02;
        this.modifier = modifier;
        this.subtitle = str2;
        this.changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        androidx.compose.runtime.j_2 composer = (androidx.compose.runtime.j_2) obj;
        ((Integer) obj2).getClass();
        // OR-ing 1 sets the lowest bit, so changed 0 becomes 1 and 3 stays 3.
        int updated = t2_2.b(this.changed | 1);
        LinkInputFieldKt.LinkInputField(this.settings, this.title, this.onClick, this.onConfirm, this.onDismiss, this.modifier, this.subtitle, composer, updated);
        return h40.d0_2.a;
    }
}
