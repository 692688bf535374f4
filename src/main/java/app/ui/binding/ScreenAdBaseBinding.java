/*
 * Abstract holder for a full-screen ad dialog, with banner and native ad containers, a
 * ScreenFrameLayout, an action layout, an icon and five text views, all assigned once at
 * construction.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.synerix.android.basead3.ad.banner.BannerAdContainer;

import app.databinding.flow.BindingBase;
import app.databinding.flow.DataBindingComponent;

import selnevia.instagram.video.downloader.photo.view.view.ScreenFrameLayout;

public abstract class ScreenAdBaseBinding extends BindingBase {
   public static final int sIncludesIndex = 0;

   public final BannerAdContainer bannerAdContainer;

   public final LinearLayout actionLayout;

   public final AppCompatImageView iconView;

   public final FrameLayout nativeAdContainer;

   public final AppCompatTextView cancelView;

   public final AppCompatTextView exitView;

   public final AppCompatTextView messageView;

   public final AppCompatTextView subMessageView;

   public final AppCompatTextView titleView;

   public final ScreenFrameLayout screenAdLayout;

   /**
    * Five AppCompatTextView parameters sit in a row (cancel, exit, message, sub-message, title),
    * so a swapped argument still compiles. Callers must keep this order, which differs from the
    * field order above.
    */
   public ScreenAdBaseBinding(DataBindingComponent _bindingComponent, View _root,
        BannerAdContainer bannerAdContainer, LinearLayout actionLayout,
        AppCompatImageView iconView, FrameLayout nativeAdContainer,
        ScreenFrameLayout screenAdLayout, AppCompatTextView cancelView,
        AppCompatTextView exitView, AppCompatTextView messageView,
        AppCompatTextView subMessageView, AppCompatTextView titleView) {
      // Passes zero local observable fields, like the other base bindings here.
      super(_root, 0, _bindingComponent);
      this.bannerAdContainer = bannerAdContainer;
      this.actionLayout = actionLayout;
      this.iconView = iconView;
      this.nativeAdContainer = nativeAdContainer;
      this.screenAdLayout = screenAdLayout;
      this.cancelView = cancelView;
      this.exitView = exitView;
      this.messageView = messageView;
      this.subMessageView = subMessageView;
      this.titleView = titleView;
   }
}
