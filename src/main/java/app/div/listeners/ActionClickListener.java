/*
 * Click listener that captures a view, an expression, a binding context, an action binder and an
 * action list at construction. On each click it hands all of them, plus the clicked view, to the
 * static DivActionBinder.c.
 */
package app.div.listeners;

import android.view.View;

import com.yandex.div.core.view2.BindingContext;
import com.yandex.div.core.view2.divs.DivActionBinder;
import com.yandex.div.json.expressions.Expression;

import java.util.List;

public final class ActionClickListener implements View.OnClickListener {
    public final Expression expression;
    public final BindingContext bindingContext;
    public final DivActionBinder actionBinder;
    public final View view;
    public final List actions;

    public ActionClickListener(View view, Expression expression, BindingContext bindingContext, DivActionBinder actionBinder, List actions) {
        this.expression = expression;
        this.bindingContext = bindingContext;
        this.actionBinder = actionBinder;
        this.view = view;
        this.actions = actions;
    }

    @Override
    public final void onClick(View view) {
        // Argument order matters: the captured view comes before the actions, and the clicked view
        // goes last.
        DivActionBinder.c(expression, bindingContext, actionBinder, this.view, actions, view);
    }
}
