/*
 * Holds a FrameLayout and an overlay View, set once by a concrete binding's constructor, and
 * registers the root and component with BindingBase with zero local fields.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import app.databinding.flow.BindingBase;
import app.databinding.flow.DataBindingComponent;

public abstract class FrameBaseBinding extends BindingBase {
   public final FrameLayout frameLayout;

   public final View overlayView;

   public FrameBaseBinding(DataBindingComponent _bindingComponent, View _root,
        FrameLayout frameLayout, View overlayView) {
      super(_root, 0, _bindingComponent);
      this.frameLayout = frameLayout;
      this.overlayView = overlayView;
   }
}
