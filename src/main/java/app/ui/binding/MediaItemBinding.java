/*
 * Binds an item layout onto ToolbarBaseBinding and rounds two of its views. The constructor
 * collects eight slots, passes seven views to the base, clears the tags on the root, clRoot and
 * tvLabel, and calls invalidateAll. On each pass that sees bit 0x1, executeBindings gives clRoot
 * an outline radius of 8 and tvLabel a radius of 4.
 */
package app.ui.binding;

import app.databinding.flow.DataBindingComponent;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import instagram.video.downloader.story.saver.ig.R;

import app.ui.outline.ViewOutlinesKt;

public final class MediaItemBinding extends ToolbarBaseBinding {

  /**
   * Lists five of the eight slots; slots 0, 1 and 2 have no entry in this table.
   */
  public static final SparseIntArray viewIds = new SparseIntArray();

  static {
    viewIds.put(R.id.ivImg, 3);
    viewIds.put(R.id.viewTopShadow, 4);
    viewIds.put(R.id.ivCompleteLabel, 5);
    viewIds.put(R.id.ivLabel, 6);
    viewIds.put(R.id.ivSelected, 7);
  }
  public long dirtyFlags = -1L;

  public MediaItemBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, viewIds));
  }

  private MediaItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, (ConstraintLayout) bindings[1], (AppCompatImageView) bindings[5],
        (AppCompatImageView) bindings[3], (AppCompatImageView) bindings[6], (AppCompatImageView) bindings[7],
        (TextView) bindings[2], (View) bindings[4]);
    // clRoot and tvLabel are base fields, so their tags can be cleared only after super has
    // returned.
    this.clRoot.setTag(null);
    ((ConstraintLayout) bindings[0]).setTag(null);
    this.tvLabel.setTag(null);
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
    // Reading and resetting the flags together under the lock means a rebind requested during the
    // pass is kept for the next one and not lost.
    long dirtyFlags = 0;
    synchronized(this) {
        dirtyFlags = this.dirtyFlags;
        this.dirtyFlags = 0;
    }
    // Example: after construction the flags are 1, and 1 & 1 is non-zero, so both outlines are
    // set; a later pass without invalidateAll sees 0 and leaves the views alone.
    if ((dirtyFlags & 0x1L) != 0) {
        ViewOutlinesKt.setCornerRadiusOutline(this.clRoot, (int) 8, null, null, null, null);
        ViewOutlinesKt.setCornerRadiusOutline(this.tvLabel, (int) 4, null, null, null, null);
    }
  }
}
