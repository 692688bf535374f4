/*
 * Adds nothing to BindingBase: its one constructor hands the root view, binding index and
 * component straight to the superclass.
 */
package app.ui.binding;

import android.view.View;

import app.databinding.flow.BindingBase;

public abstract class ActionSheetBinding extends BindingBase {

    public ActionSheetBinding(View rootArgs, int bindingIndexArgs, Object _bindingComponent) {
        super(rootArgs, bindingIndexArgs, _bindingComponent);
    }
}
