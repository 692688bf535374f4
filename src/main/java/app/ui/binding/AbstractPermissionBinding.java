package app.ui.binding;

import android.view.View;
import android.widget.TextView;

/**
 * Base holding the four permission-dialog text views. Subclasses pass them in alphabetical field
 * order, not slot order.
 */
public abstract class AbstractPermissionBinding extends i5.i_2 {
  public static final int BINDING_INDEX = 0;
  public final TextView tvAllow;
  public final TextView tvCancel;
  public final TextView tvRationale;
  public final TextView tvTitle;

  public AbstractPermissionBinding(i5.e_2 bindingComponent, View root, TextView tvAllow,
      TextView tvCancel, TextView tvRationale, TextView tvTitle) {
      super(root, 0, bindingComponent);
    this.tvAllow = tvAllow;
    this.tvCancel = tvCancel;
    this.tvRationale = tvRationale;
    this.tvTitle = tvTitle;
  }
}
