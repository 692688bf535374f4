/*
 * Abstract holder for a premium prompt, with icons, two button containers, a Lottie view and four
 * text views, all set once at construction. A static factory inflates premium_dialog without a
 * parent.
 */
package app.ui.binding;

import instagram.video.downloader.story.saver.ig.R;
import androidx.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import com.airbnb.lottie.LottieAnimationView;

import app.databinding.flow.BindingBase;
import app.databinding.flow.DataBindingComponent;

public abstract class PremiumDialogBaseBinding extends BindingBase {
   public static final int sIncludesIndex = 0;

   public final LottieAnimationView lottieView;

   public final LinearLayout premiumContainer;

   public final LinearLayout watchContainer;

   public final TextView confirmView;

   public final TextView descView;

   public final ImageView closeIcon;

   public final AppCompatImageView reloadIcon;

   public final AppCompatImageView topIcon;

   public final TextView titleView;

   public final TextView watchView;

   /**
    * Of the ten view parameters, four are TextView and two each are LinearLayout and
    * AppCompatImageView, so a reordered call still compiles. Keep the order: premium container,
    * top icon, reload icon, close icon, watch container, Lottie, title, description, confirm,
    * watch.
    */
   public PremiumDialogBaseBinding(DataBindingComponent _bindingComponent, View _root,
        LinearLayout premiumContainer, AppCompatImageView topIcon, AppCompatImageView reloadIcon,
        ImageView closeIcon, LinearLayout watchContainer, LottieAnimationView lottieView,
        TextView titleView, TextView descView, TextView confirmView, TextView watchView) {
      super(_root, 0, _bindingComponent);
      this.premiumContainer = premiumContainer;
      this.topIcon = topIcon;
      this.reloadIcon = reloadIcon;
      this.closeIcon = closeIcon;
      this.watchContainer = watchContainer;
      this.lottieView = lottieView;
      this.titleView = titleView;
      this.descView = descView;
      this.confirmView = confirmView;
      this.watchView = watchView;
   }

    /**
     * Inflates premium_dialog unattached and with no parent, using the default DataBindingUtil
     * component.
     */
    public static PremiumDialogBaseBinding inflate(LayoutInflater inflater) {
        return inflateInternal(inflater, R.layout.premium_dialog, null, false, DataBindingUtil.getDefaultComponent());
    }
}
