/*
 * Abstract binding that passes its root view, int and object straight to BindingBase and holds
 * nothing else.
 */
package app.ui.binding;

import android.view.View;

import app.databinding.flow.BindingBase;

public abstract class CommonBindingBase extends BindingBase {
    public static final int sBindingVersion;

    public CommonBindingBase(final View view, final int n, final Object o) {
        super(view, n, o);
    }

    static {
        sBindingVersion = 0;
    }
}
