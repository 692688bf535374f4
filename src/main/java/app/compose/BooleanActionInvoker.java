/*
 * Runs one of two zero-argument actions, picked by which constructor built the instance: kind 0
 * updates a selection state only when flag is true, and kind 1 calls a one-argument callback with
 * the negation of flag.
 */
package app.compose;

import app.selection.ItemSelectionState;

public final class BooleanActionInvoker implements kotlin.jvm.functions.Function0 {

    /**
     * Set to 0 by the selection-state constructor and 1 by the callback constructor; invoke treats
     * every value other than 0 like 1, so a false flag makes kind 1 pass true.
     */
    public final int kind;

    public final Object target;

    public final boolean flag;

    public BooleanActionInvoker(boolean flag, ItemSelectionState selectionState) {
        this.kind = 0;
        this.flag = flag;
        this.target = selectionState;
    }

    public BooleanActionInvoker(kotlin.jvm.functions.Function1 action, boolean invertedArgument) {
        this.kind = 1;
        this.flag = invertedArgument;
        this.target = action;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                if (flag) {
                    ItemSelectionState.update((ItemSelectionState) target);
                }
                return kotlin.Unit.INSTANCE;
            default:
                ((kotlin.jvm.functions.Function1) target).invoke(!flag);
                return kotlin.Unit.INSTANCE;
        }
    }
}
