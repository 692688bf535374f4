/*
 * Abstract holder for three text views (label, sub-label and value), each set once at
 * construction. A static factory inflates the dialog_label layout.
 */
package app.ui.binding;

import instagram.video.downloader.story.saver.ig.R;
import androidx.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import app.databinding.flow.BindingBase;
import app.databinding.flow.DataBindingComponent;

public abstract class LabelBaseBinding extends BindingBase {
   public static final int sIncludesIndex = 0;

   public final AppCompatTextView labelView;

   public final AppCompatTextView subLabelView;

   public final AppCompatTextView valueView;

   public LabelBaseBinding(DataBindingComponent _bindingComponent, View _root,
        AppCompatTextView labelView, AppCompatTextView subLabelView,
        AppCompatTextView valueView) {
      super(_root, 0, _bindingComponent);
      this.labelView = labelView;
      this.subLabelView = subLabelView;
      this.valueView = valueView;
   }

    /**
     * Inflates dialog_label with no parent and without attaching, using the default
     * DataBindingUtil component; the result is typed as this base class.
     */
    public static LabelBaseBinding inflate(LayoutInflater inflater) {
        return inflateInternal(inflater, R.layout.dialog_label, null, false, DataBindingUtil.getDefaultComponent());
    }
}
