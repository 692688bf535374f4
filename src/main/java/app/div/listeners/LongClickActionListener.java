/*
 * Long-press counterpart of ActionClickListener: it captures the same five values. On each long
 * press it passes them, plus the pressed view, to DivActionBinder.h and returns that boolean as
 * the consumed flag.
 */
package app.div.listeners;

import android.view.View;

import com.yandex.div.core.view2.BindingContext;
import com.yandex.div.core.view2.divs.DivActionBinder;
import com.yandex.div.json.expressions.Expression;

import java.util.List;

public final class LongClickActionListener implements View.OnLongClickListener {
    public final Expression expression;
    public final BindingContext bindingContext;
    public final DivActionBinder actionBinder;
    public final View view;
    public final List actions;

    public LongClickActionListener(View view, Expression expression, BindingContext bindingContext, DivActionBinder actionBinder, List actions) {
        this.expression = expression;
        this.bindingContext = bindingContext;
        this.actionBinder = actionBinder;
        this.view = view;
        this.actions = actions;
    }

    @Override
    public final boolean onLongClick(View view) {
        // Returning false lets the platform treat the press as unhandled; the choice is left
        // entirely to DivActionBinder.h.
        return DivActionBinder.h(expression, bindingContext, actionBinder, this.view, actions, view);
    }
}
