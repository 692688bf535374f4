/*
 * Restart lambda that recomposes HowToUseComponent with a StateFlow and five callbacks captured at
 * construction, forcing it to run through bit 0 of the flags.
 */
package app.floating.button;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlinx.coroutines.flow.StateFlow;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlin.Unit;

public final class ComposeSixLambda implements Function2 {

    /**
     * Handed straight to HowToUseComponent; invoke never reads or collects it.
     */
    public final StateFlow $list;

    public final Function0 $startPurchase;

    public final Function1 $openAndroidSubscriptions;

    public final Function0 $onPaywallDismiss;

    public final Function0 $onPaywallResults;

    public final Function0 $onPaywallReqSuccess;


    /**
     * Arguments map to fields in order. The four Function0 callbacks share one type, so swapping
     * any of them at a call site compiles but wires the wrong handler.
     */
    public ComposeSixLambda(StateFlow stateFlow, Function0 function0, Function1 function1, Function0 function02, Function0 function03, Function0 function04, int i) {
        $list = stateFlow;
        $startPurchase = function0;
        $openAndroidSubscriptions = function1;
        $onPaywallDismiss = function02;
        $onPaywallResults = function03;
        $onPaywallReqSuccess = function04;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {

        Composer $composer = (Composer) composer;
        ((Integer) changed).getClass();
        // Bit 0 in the rebuilt flags makes the component execute on restart rather than skip.
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
        HowToUseComponentKt.HowToUseComponent($list,
                $startPurchase,
                $openAndroidSubscriptions,
                $onPaywallDismiss,
                $onPaywallResults,
                $onPaywallReqSuccess,
                $composer,
                changedFlags
        );
        return Unit.INSTANCE;
    }
}
