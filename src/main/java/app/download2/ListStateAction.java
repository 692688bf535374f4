/*
 * Zero-argument callback with two modes. Type 0 sends a BatchDownload action carrying the current
 * list from a Compose state to a handler. Any other type runs two callbacks one after the other.
 */
package app.download2;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

import java.util.List;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ListStateAction implements Function0 {
    public final int type;
    public final Function owner;
    public final Object extra;

    /**
     * owner and extra are cast according to the mode, so their runtime types must match the type
     * passed here.
     */
    public ListStateAction(Function function, Object obj, int i) {
        this.type = i;
        this.owner = function;
        this.extra = obj;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.type) {
            case 0:
                Function1 function1 = (Function1) this.owner;
                // The list is read when invoke runs, not when the action is built, so the handler
                // gets the latest state value.
                State state = (MutableState) this.extra;
                function1.invoke(new ListAction.BatchDownload((List) state.getValue()));
                return Unit.INSTANCE;
            default:
                Function0 function0 = (Function0) this.owner;
                Function0 function02 = (Function0) this.extra;
                // owner always runs before extra, and if owner throws, extra does not run.
                function0.invoke();
                function02.invoke();
                return Unit.INSTANCE;
        }
    }
}
