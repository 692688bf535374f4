/*
 * Wraps the single text view of the downloading-tips layout and provides a static inflate that
 * builds it with no parent and the default binding component.
 */
package app.ui.binding;

import instagram.video.downloader.story.saver.ig.R;
import androidx.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import app.databinding.flow.DataBindingComponent;
import app.databinding.flow.BindingBase;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

public abstract class AbstractVipTipsBinding extends BindingBase {
  public static final int BINDING_INDEX = 0;
  public final AppCompatTextView tvVipTips;

  public AbstractVipTipsBinding(DataBindingComponent bindingComponent, View root, AppCompatTextView tvVipTips) {
      super(root, 0, bindingComponent);
    this.tvVipTips = tvVipTips;
  }

  /**
   * Passes a null parent with attach set to false, so adding the returned root to a view tree is
   * left to the caller.
   */
  public static AbstractVipTipsBinding inflate(LayoutInflater inflater) {
    return inflateInternal(inflater, R.layout.view_downloading_tips, null, false, DataBindingUtil.getDefaultComponent());
  }
}
