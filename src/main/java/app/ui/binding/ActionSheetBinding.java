package app.ui.binding;

import android.view.View;

import app.databinding.flow.i_2;

/**
 * Declares no fields and passes its three constructor arguments through unchanged.
 */
public abstract class ActionSheetBinding extends i_2 {

    public ActionSheetBinding(View rootArgs, int bindingIndexArgs, Object _bindingComponent) {
        super(rootArgs, bindingIndexArgs, _bindingComponent);
    }
}
