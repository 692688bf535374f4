package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * Base with a single text view. VipTipsBinding keeps its progress bar in its own field.
 */
public abstract class AbstractVipTipsBinding extends i5.i_2 {
  public static final int BINDING_INDEX = 0;
  public final AppCompatTextView tvVipTips;

  public AbstractVipTipsBinding(i5.e_2 bindingComponent, View root, AppCompatTextView tvVipTips) {
      super(root, 0, bindingComponent);
    this.tvVipTips = tvVipTips;
  }
}
