/*
 * Holds typed references for a full-screen pager screen: a top bar with a back icon and title
 * text, a ViewPager2 for the main content and a banner ad container. Every field is final and is
 * set once by the subclass constructor, which looks the layout's views up and passes them in.
 */
package app.ui.binding;

import app.databinding.flow.DataBindingComponent;
import app.databinding.flow.BindingBase;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import selnevia.instagram.video.downloader.photo.view.view.CustomBannerAdContainer;
import selnevia.instagram.video.downloader.photo.view.view.RtlCompatImageView;

public abstract class AbstractFullScreenBinding extends BindingBase {
  public static final int BINDING_INDEX = 0;
  public final CustomBannerAdContainer adContainer;
  public final ConstraintLayout clTopLayout;
  public final RtlCompatImageView ivBack;
  public final AppCompatTextView tvFullScreen;
  public final ViewPager2 vpMain;

  public AbstractFullScreenBinding(DataBindingComponent bindingComponent, View root,
      CustomBannerAdContainer adContainer, ConstraintLayout clTopLayout,
      RtlCompatImageView ivBack, AppCompatTextView tvFullScreen, ViewPager2 vpMain) {
      // Java requires the base constructor to run first, so the fields are assigned only
      // afterwards and then stay fixed for the binding's life.
      super(root, 0, bindingComponent);
    this.adContainer = adContainer;
    this.clTopLayout = clTopLayout;
    this.ivBack = ivBack;
    this.tvFullScreen = tvFullScreen;
    this.vpMain = vpMain;
  }
}
