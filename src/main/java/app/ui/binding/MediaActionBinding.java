/*
 * Builds AbstractMediaActionBinding from its layout by collecting 20 views into slots and passing
 * them, cast and reordered, to the base constructor. The slot numbers come from viewIds, while the
 * base takes its parameters in alphabetical order, so each argument picks its slot by explicit
 * index. No variables or expressions are bound, so executeBindings only clears the flag that
 * invalidateAll sets when it requests a rebind.
 */
package app.ui.binding;

import app.databinding.flow.DataBindingComponent;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import instagram.video.downloader.story.saver.ig.R;

import selnevia.instagram.video.downloader.photo.playcontrol.MyTimeBar;
import selnevia.instagram.video.downloader.photo.view.view.DownloadButton;
import selnevia.instagram.video.downloader.photo.view.view.RingProgressBar;
import selnevia.instagram.video.downloader.photo.view.view.VisibilityImageView;

public final class MediaActionBinding extends AbstractMediaActionBinding {

  /**
   * Nineteen ids map to slots 1 through 19. Slot 0 is the root ConstraintLayout, which gives the
   * 20 slots requested below.
   */
  public static final SparseIntArray viewIds = new SparseIntArray();

  static {
    viewIds.put(R.id.clHorizontalTop, 1);
    viewIds.put(R.id.ivMore, 2);
    viewIds.put(R.id.ivShare, 3);
    viewIds.put(R.id.ivMediaAction, 4);
    viewIds.put(R.id.ivWallPaper, 5);
    viewIds.put(R.id.ivEnhance, 6);
    viewIds.put(R.id.ivAiGenerate, 7);
    viewIds.put(R.id.rlDownloadBtn, 8);
    viewIds.put(R.id.ivDownloadNormal, 9);
    viewIds.put(R.id.progressBar, 10);
    viewIds.put(R.id.tvDownloadProgress, 11);
    viewIds.put(R.id.clHorizontalBottom, 12);
    viewIds.put(R.id.ivPlayControl, 13);
    viewIds.put(R.id.tvProgress, 14);
    viewIds.put(R.id.timeBar, 15);
    viewIds.put(R.id.tvDuration, 16);
    viewIds.put(R.id.ivScreenFull, 17);
    viewIds.put(R.id.ivLoadingView, 18);
    viewIds.put(R.id.ivPlay, 19);
  }
  public long dirtyFlags = -1L;

  public MediaActionBinding(DataBindingComponent bindingComponent, View root) {
    // The count must exceed the largest slot in viewIds, because the private constructor indexes
    // the array up to bindings[19].
    this(bindingComponent, root, mapBindings(bindingComponent, root, 20, null, viewIds));
  }

  private MediaActionBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Example: ivAiGenerate is slot 7 and the third base parameter, so bindings[7] appears third.
    // clHorizontalBottom (slot 12) comes first because the base orders its parameters by name. A
    // wrong index with a matching cast still compiles but binds the wrong view.
    super(bindingComponent, root, (ConstraintLayout) bindings[12], (ConstraintLayout) bindings[1],
        (AppCompatImageView) bindings[7], (AppCompatImageView) bindings[9], (AppCompatImageView) bindings[6],
        (ImageView) bindings[18], (AppCompatImageView) bindings[4], (AppCompatImageView) bindings[2],
        (VisibilityImageView) bindings[19], (ImageView) bindings[13], (ImageView) bindings[17],
        (AppCompatImageView) bindings[3], (AppCompatImageView) bindings[5], (RingProgressBar) bindings[10],
        (DownloadButton) bindings[8], (MyTimeBar) bindings[15], (AppCompatTextView) bindings[11],
        (TextView) bindings[16], (TextView) bindings[14]);
    ((ConstraintLayout) bindings[0]).setTag(null);
    setRootTag(root);
    // Sets bit 0x1 and requests the first rebind; by this point it has overwritten the -1
    // initializer.
    invalidateAll();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized (this) {
        return dirtyFlags != 0;
    }
  }

  @Override
  public final void invalidateAll() {
    synchronized (this) {
        dirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public final boolean setVariable(int variableId, Object variable) {
    return false;
  }

  @Override
  public final void executeBindings() {
    synchronized(this) {
        this.dirtyFlags = 0;
    }
  }
}
