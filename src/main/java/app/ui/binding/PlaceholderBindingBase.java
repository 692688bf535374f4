/*
 * Abstract binding that adds nothing and forwards its root view, int and object to BindingBase.
 */
package app.ui.binding;

import android.view.View;

import app.databinding.flow.BindingBase;

public abstract class PlaceholderBindingBase extends BindingBase {
    public PlaceholderBindingBase(final View view, final int n, final Object o) {
        super(view, n, o);
    }
}
