/*
 * Layout-change listener that holds everything a DivBaseBinder needs. On every layout pass of the
 * watched view, it forwards the captured state, the reporting view and both the new and old bounds
 * to the static DivBaseBinder.a.
 */
package app.div.listeners;

import android.view.View;

import com.yandex.div.core.view2.BindingContext;
import com.yandex.div.core.view2.Div2View;
import com.yandex.div.core.view2.divs.DivBaseBinder;
import com.yandex.div.core.view2.divs.DivLayoutProviderVariablesHolder;

public final class LayoutChangeListener implements View.OnLayoutChangeListener {
    public final View view;
    public final DivBaseBinder baseBinder;
    public final Div2View divView;
    public final String transitionName;
    public final DivLayoutProviderVariablesHolder variablesHolder;
    public final BindingContext bindingContext;
    public final String key;

    /**
     * All seven references are fixed at construction; transitionName and key are passed through
     * unchanged on each callback.
     */
    public LayoutChangeListener(View view, DivBaseBinder baseBinder, Div2View divView, String transitionName, DivLayoutProviderVariablesHolder variablesHolder, BindingContext bindingContext, String key) {
        this.view = view;
        this.baseBinder = baseBinder;
        this.divView = divView;
        this.transitionName = transitionName;
        this.variablesHolder = variablesHolder;
        this.bindingContext = bindingContext;
        this.key = key;
    }

    @Override
    public final void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        // The eight bounds go in the platform's order: new left, top, right and bottom, then the
        // old four.
        DivBaseBinder.a(this.view, baseBinder, divView, transitionName, variablesHolder, bindingContext, key, view, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom);
    }
}
