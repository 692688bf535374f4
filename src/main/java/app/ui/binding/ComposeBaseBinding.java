/*
 * Keeps one ComposeView handed in by a concrete binding and passes the root view and component to
 * BindingBase with a local field count of zero.
 */
package app.ui.binding;

import android.view.View;

import androidx.compose.ui.platform.ComposeView;

import app.databinding.flow.BindingBase;
import app.databinding.flow.DataBindingComponent;

public abstract class ComposeBaseBinding extends BindingBase {
   public final ComposeView composeView;

   public ComposeBaseBinding(DataBindingComponent _bindingComponent, View _root,
        ComposeView composeView) {
      super(_root, 0, _bindingComponent);
      this.composeView = composeView;
   }
}
