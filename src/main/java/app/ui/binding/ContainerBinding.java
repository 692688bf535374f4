/*
 * Binds a layout whose root ConstraintLayout is the only mapped view and gives it a corner-radius
 * outline of 12 on each full rebind. The public constructor collects the root into a one-slot
 * array. The private constructor stores it, clears its tag and calls invalidateAll, which marks
 * bit 0x2 and requests the rebind that executeBindings serves.
 */
package app.ui.binding;

import app.databinding.flow.DataBindingComponent;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.ui.outline.ViewOutlinesKt;

public final class ContainerBinding extends GenerateStatusBaseBinding {

  public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
  public long dirtyFlags = -1L;

  public ContainerBinding(DataBindingComponent bindingComponent, View root) {
    // Requests one slot and passes no id table, so the resulting array holds only index 0, the
    // root that the private constructor reads.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 1, null, null));
  }

  private ContainerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(root, 0, bindingComponent);
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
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
        dirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public final boolean setVariable(int variableId, Object variable) {
    return false;
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
        dirtyFlags = this.dirtyFlags;
        this.dirtyFlags = 0;
    }
    // Bit 0x2 is the one invalidateAll sets. The initial -1 also has that bit set, but
    // invalidateAll in the constructor replaces it before any pass runs.
    if ((dirtyFlags & 0x2L) != 0) {
        ViewOutlinesKt.setCornerRadiusOutline(this.mboundView0, (int) 12, null, null, null, null);
    }
  }
}
