/*
 * Abstract holder for two ConstraintLayouts, a left and a right one, each set once at
 * construction, with zero local fields passed to BindingBase.
 */
package app.ui.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.databinding.flow.BindingBase;
import app.databinding.flow.DataBindingComponent;

public abstract class SortBaseBinding extends BindingBase {
   public static final int sIncludesIndex = 0;

   public final ConstraintLayout leftLayout;

   public final ConstraintLayout rightLayout;

   /**
    * Left comes before right; both share a type, so the compiler does not check the order.
    */
   public SortBaseBinding(DataBindingComponent _bindingComponent, View _root,
        ConstraintLayout leftLayout, ConstraintLayout rightLayout) {
      super(_root, 0, _bindingComponent);
      this.leftLayout = leftLayout;
      this.rightLayout = rightLayout;
   }
}
