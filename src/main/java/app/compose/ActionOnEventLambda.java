/*
 * Adapts a no-argument action to a one-argument callback: each call runs the action once and
 * returns Unit.
 */
package app.compose;

import kotlin.Unit;

import menu.MenuEvent;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ActionOnEventLambda implements Function1 {
    public final Function0 action;

    public ActionOnEventLambda(Function0 action) {
        this.action = action;
    }

    @Override
    public final Object invoke(Object obj) {
        // A null argument passes this cast, while any object that is not a MenuEvent throws
        // ClassCastException.
        MenuEvent menuEvent = (MenuEvent) obj;
        action.invoke();
        return Unit.INSTANCE;
    }
}
