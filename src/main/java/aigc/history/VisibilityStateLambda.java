/*
 * Composable content lambda that shows HistoryScreenKt.SelectionCounter only while the captured
 * visibility state is true. It passes the current count and a remembered action built around the
 * third state. When the lambda is hidden, it emits an empty group.
 */
package aigc.history;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

import app.language.SetTrueAction;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class VisibilityStateLambda implements Function2 {
    public final MutableState visible;
    public final State count;
    public final MutableState valueState;

    public VisibilityStateLambda(MutableState mutableState, MutableState mutableState2, MutableState mutableState3) {
        this.visible = mutableState;
        this.count = mutableState2;
        this.valueState = mutableState3;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int intValue = ((Integer) obj2).intValue();
        Composer composer = (Composer) obj;
        // (intValue & 3) != 2 tells the composer whether inputs may have changed. For example, a
        // value of 2 means nothing changed, so the composer may skip the body and take the
        // skipToGroupEnd branch.
        if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
            if (((Boolean) this.visible.getValue()).booleanValue()) {
                // Each branch opens a replace group with its own key, and both are closed by the
                // shared endReplaceGroup below. Toggling visibility therefore swaps the group
                // instead of reusing the other branch's slots.
                composer.startReplaceGroup(1998103576);
                int intValue2 = ((Number) this.count.getValue()).intValue();
                Object I = composer.rememberedValue();
                // create the action once and keep it in the composition
                if (I == Composer.a_2.a) {
                    I = new SetTrueAction(this.valueState, 1);
                    composer.updateRememberedValue(I);
                }
                // Reading count here subscribes this lambda to it, so a change in the count
                // recomposes the counter. The remembered action keeps the same instance across
                // those recompositions.
                HistoryScreenKt.SelectionCounter(intValue2, (Function0) I, composer, 48);
            } else {
                composer.startReplaceGroup(1993116792);
            }
            composer.endReplaceGroup();
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
