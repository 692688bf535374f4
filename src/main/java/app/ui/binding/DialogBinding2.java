/*
 * Concrete binding for a four-text dialog layout. The title, content, cancel and OK views are
 * mapped into slots 1 to 4, with the root RelativeLayout in slot 0, and are then passed to the
 * base in its parameter order. It has no variables and no bound expressions, so executeBindings
 * only clears the dirty flags that invalidateAll sets.
 */
package app.ui.binding;

import app.databinding.flow.DataBindingComponent;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import instagram.video.downloader.story.saver.ig.R;

public final class DialogBinding2 extends AbstractTextDialogBinding {

  public static final SparseIntArray viewIds = new SparseIntArray();

  static {
    viewIds.put(R.id.tvTitle, 1);
    viewIds.put(R.id.tvContent, 2);
    viewIds.put(R.id.tvCancel, 3);
    viewIds.put(R.id.tvOK, 4);
  }
  public long dirtyFlags = -1L;

  public DialogBinding2(DataBindingComponent bindingComponent, View root) {
    // Requests five slots: index 0 for the root plus the four ids listed in viewIds.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, viewIds));
  }

  private DialogBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot 3 (cancel) goes first and slot 1 (title) goes last, matching the base constructor's
    // cancel, content, OK, title order.
    super(bindingComponent, root, (TextView) bindings[3], (TextView) bindings[2], (TextView) bindings[4],
        (TextView) bindings[1]);
    ((RelativeLayout) bindings[0]).setTag(null);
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
