package app.databinding.flow;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * The base of the app's binding classes: androidx.databinding's ViewDataBinding under the name
 * these bindings import. Subclasses pass the component, the root and their count of observed
 * fields, in either order their constructors were written with.
 */
public abstract class BindingBase extends ViewDataBinding {

    protected BindingBase(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    protected BindingBase(View root, int localFieldCount, Object bindingComponent) {
        super(bindingComponent, root, localFieldCount);
    }
}
