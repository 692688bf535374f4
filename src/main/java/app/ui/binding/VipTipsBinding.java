/*
 * Builds AbstractVipTipsBinding from a card layout and rounds its progress indicator. Three slots
 * are collected: the CardView root in slot 0, a LinearProgressIndicator in slot 1 kept here as
 * vipProgress, and the tips text in slot 2, which is passed to the base. Each pass that sees bit
 * 0x1 gives vipProgress a corner radius of 2.
 */
package app.ui.binding;

import app.databinding.flow.DataBindingComponent;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;

import com.google.android.material.progressindicator.LinearProgressIndicator;

import instagram.video.downloader.story.saver.ig.R;

import app.ui.outline.ViewOutlinesKt;

public final class VipTipsBinding extends AbstractVipTipsBinding {

  /**
   * Only slot 2 has an id entry here, yet the constructor still reads slot 1 as vipProgress.
   */
  public static final SparseIntArray viewIds = new SparseIntArray();

  static {
    viewIds.put(R.id.tv_vip_tips, 2);
  }
  public final LinearProgressIndicator vipProgress;
  public long dirtyFlags = -1L;

  public VipTipsBinding(DataBindingComponent bindingComponent, View root) {
    // Three slots cover the root at 0, the indicator at 1 and the text at 2.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, viewIds));
  }

  private VipTipsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, (AppCompatTextView) bindings[2]);
    ((CardView) bindings[0]).setTag(null);
    this.vipProgress = (LinearProgressIndicator) bindings[1];
    this.vipProgress.setTag(null);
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
    // The flags are read and reset under the lock, so a concurrent invalidateAll is either handled
    // in this pass or leaves bit 0x1 set for the next one.
    long dirtyFlags = 0;
    synchronized(this) {
        dirtyFlags = this.dirtyFlags;
        this.dirtyFlags = 0;
    }
    // Example: after construction the flags are 1, so this pass rounds vipProgress with radius 2;
    // with no later invalidateAll, the next pass sees 0 and skips it.
    if ((dirtyFlags & 0x1L) != 0) {
        ViewOutlinesKt.setCornerRadiusOutline(this.vipProgress, (int) 2, null, null, null, null);
    }
  }
}
