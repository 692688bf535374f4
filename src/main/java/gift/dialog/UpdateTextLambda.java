/*
 * Holds a text string and, when called with a Composer, renders HvlaGiftDialogKt.BenefitItem for
 * it, passing changed flags computed from the constant 1.
 */
package gift.dialog;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

public final class UpdateTextLambda implements Function2 {
    public final String text;

    /**
     * The int parameter is discarded; only the string is kept for later calls.
     */
    public /* synthetic */ UpdateTextLambda(String str, int i) {
        this.text = str;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
        HvlaGiftDialogKt.BenefitItem(this.text, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
