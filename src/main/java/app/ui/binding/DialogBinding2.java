package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import instagram.video.downloader.story.saver.ig.R;

/**
 * Text dialog binding with no variables to bind, so d() only clears flags.
 */
public final class DialogBinding2 extends AbstractTextDialogBinding {

  public static final SparseIntArray viewIds = new SparseIntArray();

  static {
    viewIds.put(R.id_2.tvTitle, 1);
    viewIds.put(R.id_2.tvContent, 2);
    viewIds.put(R.id_2.tvCancel, 3);
    viewIds.put(R.id_2.tvOK, 4);
  }
  public long dirtyFlags = -1L;

  public DialogBinding2(i5.e_2 bindingComponent, View root) {
    // 5 covers slots 0 to 4. Slot 0 is the root and has no entry in viewIds.
    this(bindingComponent, root, p(bindingComponent, root, 5, null, viewIds));
  }

  private DialogBinding2(i5.e_2 bindingComponent, View root, Object[] bindings) {
    // Arguments follow the base's order: cancel is slot 3, content slot 2, OK slot 4, title slot
    // 1.
    super(bindingComponent, root, (TextView) bindings[3], (TextView) bindings[2], (TextView) bindings[4],
        (TextView) bindings[1]);
    ((RelativeLayout) bindings[0]).setTag(null);
    x(root);
    m();
  }

  @Override
  public final boolean k() {
    synchronized (this) {
        return dirtyFlags != 0;
    }
  }

  @Override
  public final void m() {
    synchronized (this) {
        dirtyFlags = 0x1L;
    }
    v();
  }

  @Override
  public final boolean t(int variableId, Object variable) {
    return false;
  }

  @Override
  public final void d() {
    synchronized(this) {
        this.dirtyFlags = 0;
    }
  }
}
