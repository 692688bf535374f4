package app.download.ui;

import androidx.compose.runtime.j_2;
import androidx.compose.runtime.t2_2;
import androidx.compose.ui.d_2;

public final /* synthetic */ class ButtonLambda implements w40.p_2 {
    public final /* synthetic */ int $$default;
    public final /* synthetic */ w40.a_2 onClick;
    public final /* synthetic */ d_2 modifier;
    public final /* synthetic */ String label;

    /**
     * $$default is stored and later OR-ed with 1 before conversion, so 2 becomes 3.
     */
    public /* synthetic */ ButtonLambda(int i, d_2 modifier, String label, w40.a_2 onClick) {
        this.modifier = modifier;
        this.label = label;
        this.onClick = onClick;
        this.$$default = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        j_2 composer = (j_2) obj;
        ((Integer) obj2).intValue();
        // ActionButton takes the flags first, then the composer, modifier, label and onClick.
        DownloadingComponentsKt.ActionButton(t2_2.b(this.$$default | 1), composer, this.modifier, this.label, this.onClick);
        return h40.d0_2.a;
    }
}
