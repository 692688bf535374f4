/*
 * Fills AbstractFullScreenBinding from a layout. The public constructor collects six views into
 * slots by id, and the private one casts and reorders them into the base fields and clears the
 * root's tag. invalidateAll sets bit 0x1 and requests a rebind, while executeBindings only resets
 * the flags because no expressions are bound.
 */
package app.ui.binding;

import app.databinding.flow.DataBindingComponent;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import instagram.video.downloader.story.saver.ig.R;

import selnevia.instagram.video.downloader.photo.view.view.CustomBannerAdContainer;
import selnevia.instagram.video.downloader.photo.view.view.RtlCompatImageView;

public final class FullScreenBinding extends AbstractFullScreenBinding {

  /**
   * The slot numbers are the array indexes read in the private constructor; slot 0 is the root,
   * which has no entry in this table.
   */
  public static final SparseIntArray viewIds = new SparseIntArray();

  static {
    viewIds.put(R.id.vpMain, 1);
    viewIds.put(R.id.clTopLayout, 2);
    viewIds.put(R.id.ivBack, 3);
    viewIds.put(R.id.tvFullScreen, 4);
    viewIds.put(R.id.adContainer, 5);
  }
  public long dirtyFlags = -1L;

  public FullScreenBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, viewIds));
  }

  private FullScreenBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Arguments follow the base parameter order, not slot order. Example: R.id.vpMain maps to slot
    // 1, so bindings[1] is cast to ViewPager2 and passed last as vpMain, while the ad container
    // from slot 5 is passed first.
    super(bindingComponent, root, (CustomBannerAdContainer) bindings[5], (ConstraintLayout) bindings[2],
        (RtlCompatImageView) bindings[3], (AppCompatTextView) bindings[4], (ViewPager2) bindings[1]);
    ((ConstraintLayout) bindings[0]).setTag(null);
    setRootTag(root);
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
