/*
 * Declares the title, content, OK and cancel TextViews of a confirmation dialog and offers a
 * static inflate that builds it from the dialog_confirm layout.
 */
package app.ui.binding;

import instagram.video.downloader.story.saver.ig.R;
import androidx.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import app.databinding.flow.DataBindingComponent;
import app.databinding.flow.BindingBase;

import android.view.View;
import android.widget.TextView;

public abstract class AbstractTextDialogBinding extends BindingBase {
  public static final int BINDING_INDEX = 0;
  public final TextView tvCancel;
  public final TextView tvContent;
  public final TextView tvOK;
  public final TextView tvTitle;

  /**
   * All four parameters share the TextView type, so a wrong order still compiles but swaps the
   * labels. The expected order is cancel, content, OK, title.
   */
  public AbstractTextDialogBinding(DataBindingComponent bindingComponent, View root, TextView tvCancel,
      TextView tvContent, TextView tvOK, TextView tvTitle) {
      super(root, 0, bindingComponent);
    this.tvCancel = tvCancel;
    this.tvContent = tvContent;
    this.tvOK = tvOK;
    this.tvTitle = tvTitle;
  }

  /**
   * Passes a null parent with attach set to false, so placing the root view is left to the caller.
   */
  public static AbstractTextDialogBinding inflate(LayoutInflater inflater) {
    return inflateInternal(inflater, R.layout.dialog_confirm, null, false, DataBindingUtil.getDefaultComponent());
  }
}
