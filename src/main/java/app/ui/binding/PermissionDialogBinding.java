/*
 * Fills AbstractPermissionBinding from a dialog layout. Four TextViews are collected into slots 1
 * to 4, with the root ConstraintLayout at slot 0, and are then handed to the base in its allow,
 * cancel, rationale, title order. It binds no variables, so executeBindings only clears the flag
 * that invalidateAll sets.
 */
package app.ui.binding;

import app.databinding.flow.DataBindingComponent;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import instagram.video.downloader.story.saver.ig.R;

public final class PermissionDialogBinding extends AbstractPermissionBinding {

  public static final SparseIntArray viewIds = new SparseIntArray();

  static {
    viewIds.put(R.id.tvTitle, 1);
    viewIds.put(R.id.tvRationale, 2);
    viewIds.put(R.id.tvAllow, 3);
    viewIds.put(R.id.tvCancel, 4);
  }
  public long dirtyFlags = -1L;

  public PermissionDialogBinding(DataBindingComponent bindingComponent, View root) {
    // Five slots: the root plus the four mapped text views.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, viewIds));
  }

  private PermissionDialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Example: tvAllow sits in slot 3, so bindings[3] is passed first, and tvTitle in slot 1 is
    // passed last. Since all four are TextViews, a wrong index would still compile.
    super(bindingComponent, root, (TextView) bindings[3], (TextView) bindings[4], (TextView) bindings[2],
        (TextView) bindings[1]);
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
