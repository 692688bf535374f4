/*
 * Holds four final TextView handles for a permission dialog: a title, rationale text, and allow
 * and cancel actions. The subclass supplies them from its mapped views, and no binding logic lives
 * here.
 */
package app.ui.binding;

import app.databinding.flow.DataBindingComponent;
import app.databinding.flow.BindingBase;

import android.view.View;
import android.widget.TextView;

public abstract class AbstractPermissionBinding extends BindingBase {
  public static final int BINDING_INDEX = 0;
  public final TextView tvAllow;
  public final TextView tvCancel;
  public final TextView tvRationale;
  public final TextView tvTitle;

  /**
   * Parameters run alphabetically as allow, cancel, rationale, title, which is not their order in
   * the layout.
   */
  public AbstractPermissionBinding(DataBindingComponent bindingComponent, View root, TextView tvAllow,
      TextView tvCancel, TextView tvRationale, TextView tvTitle) {
      super(root, 0, bindingComponent);
    this.tvAllow = tvAllow;
    this.tvCancel = tvCancel;
    this.tvRationale = tvRationale;
    this.tvTitle = tvTitle;
  }
}
