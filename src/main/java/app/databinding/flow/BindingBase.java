/*
 * Gives the app's bindings fixed answers for a layout with no variables and no observed fields. It
 * also offers two root-tagging helpers over setRootTag that differ only in name.
 */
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

    /**
     * Reorders the arguments into the component, root, count order that ViewDataBinding's
     * constructor takes.
     */
    protected BindingBase(View root, int localFieldCount, Object bindingComponent) {
        super(bindingComponent, root, localFieldCount);
    }

    /** Tags the root view as this binding's root; the name some bindings call setRootTag by. */
    protected void bindRoot(View root) {
        setRootTag(root);
    }

    /** Same as {@link #bindRoot(View)}. */
    protected void bindRootView(View root) {
        setRootTag(root);
    }

    /** A layout without observed fields: no field change asks for a rebind. */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /** A layout without variables: none is set. */
    @Override
    public boolean setVariable(int variableId, Object value) {
        // Returning false reports the variable id as unknown to this binding, so the set call is
        // ignored for every id.
        return false;
    }
}
