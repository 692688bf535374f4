package app.compose;

import h40.d0_2;

import menu.MenuEvent;

import w40.a_2;
import w40.l_2;

/**
 * Runs the action for every menu event, whatever the event's contents.
 */
public final class ActionOnEventLambda implements l_2 {
    public final a_2 action;

    public ActionOnEventLambda(a_2 action) {
        this.action = action;
    }

    @Override
    public final Object invoke(Object obj) {
        MenuEvent menuEvent = (MenuEvent) obj;
        action.invoke();
        return d0_2.a;
    }
}
