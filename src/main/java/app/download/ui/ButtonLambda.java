/*
 * Forwards a Composer to the ActionButton composable with the stored modifier, label and click
 * callback, plus change flags built from the stored int.
 */
package app.download.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

public final /* synthetic */ class ButtonLambda implements kotlin.jvm.functions.Function2 {
    public final /* synthetic */ int $$default;
    public final /* synthetic */ kotlin.jvm.functions.Function0 onClick;
    public final /* synthetic */ Modifier modifier;
    public final /* synthetic */ String label;

    public /* synthetic */ ButtonLambda(int i, Modifier modifier, String label, kotlin.jvm.functions.Function0 onClick) {
        this.modifier = modifier;
        this.label = label;
        this.onClick = onClick;
        this.$$default = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // Bit 0 is forced on before updateChangedFlags, so a stored 4 becomes 5. The second
        // argument must be a non-null Integer or its unboxing throws.
        DownloadingComponentsKt.ActionButton(RecomposeScopeImplKt.updateChangedFlags(this.$$default | 1), composer, this.modifier, this.label, this.onClick);
        return kotlin.Unit.INSTANCE;
    }
}
