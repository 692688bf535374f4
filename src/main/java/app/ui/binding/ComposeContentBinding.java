/*
 * Binds a layout whose only mapped child is a ComposeView, keeping dirty-flag bookkeeping but
 * updating no views. invalidateAll sets bit 0x1 and requests a rebind, and executeBindings only
 * clears the flags, so hasPendingBindings turns false after each pass.
 */
package app.ui.binding;

import app.databinding.flow.DataBindingComponent;

import android.util.SparseIntArray;
import android.view.View;

import androidx.compose.ui.platform.ComposeView;

import instagram.video.downloader.story.saver.ig.R;

public final class ComposeContentBinding extends ComposeHostBaseBinding {

  public static final SparseIntArray viewIds = new SparseIntArray();

  static {
    viewIds.put(R.id.content_cv, 1);
  }
  public long dirtyFlags;

  public ComposeContentBinding(DataBindingComponent bindingComponent, View root, ComposeView contentCv) {
    super(bindingComponent, root, contentCv);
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
