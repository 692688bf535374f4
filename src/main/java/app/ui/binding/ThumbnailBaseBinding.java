/*
 * Abstract holder for the views of a thumbnail cell (container, mask, feedback, progress, failure
 * text and label), all assigned once at construction.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import app.databinding.flow.BindingBase;
import app.databinding.flow.DataBindingComponent;

public abstract class ThumbnailBaseBinding extends BindingBase {
   public static final int sIncludesIndex = 0;

   public final View feedbackView;

   public final TextView downloadFailedView;

   public final AppCompatTextView labelView;

   public final FrameLayout thumbnailContainer;

   public final View maskView;

   public final View progressView;

   /**
    * Three parameters are plain View, so swapping mask, feedback and progress still compiles. Pass
    * container, mask, feedback, progress, failure text and label in that order.
    */
   public ThumbnailBaseBinding(DataBindingComponent _bindingComponent, View _root,
        FrameLayout thumbnailContainer, View maskView, View feedbackView, View progressView,
        TextView downloadFailedView, AppCompatTextView labelView) {
      super(_root, 0, _bindingComponent);
      this.thumbnailContainer = thumbnailContainer;
      this.maskView = maskView;
      this.feedbackView = feedbackView;
      this.progressView = progressView;
      this.downloadFailedView = downloadFailedView;
      this.labelView = labelView;
   }
}
