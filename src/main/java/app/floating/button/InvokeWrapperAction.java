/*
 * Function0 wrapper that runs $action and returns Unit. Case 0 and every other type take the same
 * path, so type does not change what happens.
 */
package app.floating.button;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

public final class InvokeWrapperAction implements Function0 {

    public final int type;

    public final Function0 $action;

    public InvokeWrapperAction(int i, Function0 function0) {
        type = i;
        $action = function0;
    }

    @Override
    public final Object invoke() {
        switch (type) {
            case 0:
                $action.invoke();
                return Unit.INSTANCE;
            default:
                $action.invoke();
                return Unit.INSTANCE;
        }
    }
}
