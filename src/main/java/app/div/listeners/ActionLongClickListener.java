/*
 * Long-click listener that forwards the pressed view and the captured one-argument action to
 * DivActionBinder.d, and returns its answer as the consumed flag.
 */
package app.div.listeners;

import android.view.View;

import com.yandex.div.core.view2.divs.DivActionBinder;

import kotlin.jvm.functions.Function1;

public final class ActionLongClickListener implements View.OnLongClickListener {
    public final Function1 action;

    public ActionLongClickListener(Function1 action) {
        this.action = action;
    }

    @Override
    public final boolean onLongClick(View view) {
        return DivActionBinder.d(view, action);
    }
}
