/*
 * Declares typed, final handles to the controls of a media view: two horizontal ConstraintLayout
 * rows, a group of icon views, a download button with a ring progress bar and progress text, a
 * time bar with two text labels, and loading and play images. A concrete subclass looks these
 * views up and hands them to the constructor, which stores each one. The class itself holds no
 * binding logic.
 */
package app.ui.binding;

import app.databinding.flow.DataBindingComponent;
import app.databinding.flow.BindingBase;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import selnevia.instagram.video.downloader.photo.playcontrol.MyTimeBar;
import selnevia.instagram.video.downloader.photo.view.view.DownloadButton;
import selnevia.instagram.video.downloader.photo.view.view.RingProgressBar;
import selnevia.instagram.video.downloader.photo.view.view.VisibilityImageView;

public abstract class AbstractMediaActionBinding extends BindingBase {
  public static final int BINDING_INDEX = 0;
  public final ConstraintLayout clHorizontalBottom;
  public final ConstraintLayout clHorizontalTop;
  public final AppCompatImageView ivAiGenerate;
  public final AppCompatImageView ivDownloadNormal;
  public final AppCompatImageView ivEnhance;
  public final ImageView ivLoadingView;
  public final AppCompatImageView ivMediaAction;
  public final AppCompatImageView ivMore;
  public final VisibilityImageView ivPlay;
  public final ImageView ivPlayControl;
  public final ImageView ivScreenFull;
  public final AppCompatImageView ivShare;
  public final AppCompatImageView ivWallPaper;
  /**
   * progressBar, rlDownloadBtn and tvDownloadProgress are independent references; nothing here
   * keeps them in step, so code that updates one must update the others itself.
   */
  public final RingProgressBar progressBar;
  public final DownloadButton rlDownloadBtn;
  public final MyTimeBar timeBar;
  public final AppCompatTextView tvDownloadProgress;
  public final TextView tvDuration;
  public final TextView tvProgress;

  /**
   * Parameters run in alphabetical order of field name, not layout order. Many share the same
   * image type, so swapping two arguments still compiles but wires the wrong view to a field.
   */
  public AbstractMediaActionBinding(DataBindingComponent bindingComponent, View root,
      ConstraintLayout clHorizontalBottom, ConstraintLayout clHorizontalTop,
      AppCompatImageView ivAiGenerate, AppCompatImageView ivDownloadNormal,
      AppCompatImageView ivEnhance, ImageView ivLoadingView,
      AppCompatImageView ivMediaAction, AppCompatImageView ivMore, VisibilityImageView ivPlay,
      ImageView ivPlayControl, ImageView ivScreenFull, AppCompatImageView ivShare,
      AppCompatImageView ivWallPaper, RingProgressBar progressBar,
      DownloadButton rlDownloadBtn, MyTimeBar timeBar, AppCompatTextView tvDownloadProgress,
      TextView tvDuration, TextView tvProgress) {
      // This call runs before any field below is assigned, so none of these views is set yet while
      // the base class is being constructed.
      super(root, 0, bindingComponent);
    this.clHorizontalBottom = clHorizontalBottom;
    this.clHorizontalTop = clHorizontalTop;
    this.ivAiGenerate = ivAiGenerate;
    this.ivDownloadNormal = ivDownloadNormal;
    this.ivEnhance = ivEnhance;
    this.ivLoadingView = ivLoadingView;
    this.ivMediaAction = ivMediaAction;
    this.ivMore = ivMore;
    this.ivPlay = ivPlay;
    this.ivPlayControl = ivPlayControl;
    this.ivScreenFull = ivScreenFull;
    this.ivShare = ivShare;
    this.ivWallPaper = ivWallPaper;
    this.progressBar = progressBar;
    this.rlDownloadBtn = rlDownloadBtn;
    this.timeBar = timeBar;
    this.tvDownloadProgress = tvDownloadProgress;
    this.tvDuration = tvDuration;
    this.tvProgress = tvProgress;
  }
}
