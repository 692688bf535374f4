/*
 * Abstract pass-through that forwards root, local field count and component to BindingBase
 * unchanged.
 */
package app.ui.binding;

import android.view.View;

import app.databinding.flow.BindingBase;

public abstract class ViewBaseBinding extends BindingBase {
   public ViewBaseBinding(View _root, int _localFieldCount, Object _bindingComponent) {
      super(_root, _localFieldCount, _bindingComponent);
   }
}
