/*
 * Abstract holder for an icon, a ComposeView and a Lottie animation view, each filled once at
 * construction. A factory inflates enhance_intercept_dialog.
 */
package app.ui.binding;

import instagram.video.downloader.story.saver.ig.R;
import androidx.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.compose.ui.platform.ComposeView;

import com.airbnb.lottie.LottieAnimationView;

import app.databinding.flow.BindingBase;
import app.databinding.flow.DataBindingComponent;

public abstract class LottieBaseBinding extends BindingBase {
   public static final int sIncludesIndex = 0;

   public final AppCompatImageView iconView;

   public final ComposeView composeView;

   public final LottieAnimationView lottieView;

   /**
    * Arguments arrive as compose view, icon, Lottie view, which differs from the field order;
    * subclasses must pass them in this order.
    */
   public LottieBaseBinding(DataBindingComponent _bindingComponent, View _root,
        ComposeView composeView, AppCompatImageView iconView, LottieAnimationView lottieView) {
      super(_root, 0, _bindingComponent);
      this.composeView = composeView;
      this.iconView = iconView;
      this.lottieView = lottieView;
   }

    /**
     * Uses no parent and no attach, with the default DataBindingUtil component.
     */
    public static LottieBaseBinding inflate(LayoutInflater inflater) {
        return inflateInternal(inflater, R.layout.enhance_intercept_dialog, null, false, DataBindingUtil.getDefaultComponent());
    }
}
