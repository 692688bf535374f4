/*
 * Composable content lambda that renders PreviewScreensKt.MainScreen with two strings, a
 * PurchaseViewModel and six callbacks captured at construction. The composer arrives as the first
 * argument. The changed flags are always built from 1, not from the Integer passed as the second
 * argument.
 */
package app.enhance2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class EnhanceCardContent implements Function2 {
    public final String onClose;
    public final String onCompleted;
    public final PurchaseViewModel backHandler;
    public final Function0 onCredits;
    public final Function0 onPrivacy;
    public final Function0 onTerms;
    public final Function1 navigationAction;
    public final Function0 onEnhance;
    public final Function1 onBack;

    /**
     * Each argument is stored in a field in the order it arrives, and the fields reach MainScreen
     * in that same order.
     */
    public EnhanceCardContent(String str, String str2, PurchaseViewModel purchaseViewModel, Function0 function0, Function0 function02, Function0 function03, Function1 function1, Function0 function04, Function1 function12, int b) {
        this.onClose = str;
        this.onCompleted = str2;
        this.backHandler = purchaseViewModel;
        this.onCredits = function0;
        this.onPrivacy = function02;
        this.onTerms = function03;
        this.navigationAction = function1;
        this.onEnhance = function04;
        this.onBack = function12;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // Arguments are matched by position: the first String fills MainScreen's first parameter
        // and the PurchaseViewModel its third. Swapping two Function0 or two Function1 callbacks
        // at the call site still compiles but wires the wrong actions.
        PreviewScreensKt.MainScreen(this.onClose, this.onCompleted, this.backHandler, this.onCredits, this.onPrivacy, this.onTerms, this.navigationAction, this.onEnhance, this.onBack, composer, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
