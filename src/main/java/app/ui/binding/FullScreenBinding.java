package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import instagram.video.downloader.story.saver.ig.R;

import selnevia.instagram.video.downloader.photo.view.view.CustomBannerAdContainer;
import selnevia.instagram.video.downloader.photo.view.view.RtlCompatImageView;

/**
 * Binding for the full-screen viewer. It has no variables and no rounding, so d() only clears
 * flags.
 */
public final class FullScreenBinding extends AbstractFullScreenBinding {

  public static final SparseIntArray viewIds = new SparseIntArray();

  static {
    viewIds.put(R.id_2.vpMain, 1);
    viewIds.put(R.id_2.clTopLayout, 2);
    viewIds.put(R.id_2.ivBack, 3);
    viewIds.put(R.id_2.tvFullScreen, 4);
    viewIds.put(R.id_2.adContainer, 5);
  }
  public long dirtyFlags = -1L;

  public FullScreenBinding(i5.e_2 bindingComponent, View root) {
    // 6 covers slots 0 to 5. Slot 0 is the root.
    this(bindingComponent, root, p(bindingComponent, root, 6, null, viewIds));
  }

  private FullScreenBinding(i5.e_2 bindingComponent, View root, Object[] bindings) {
    // Slot 5, the ad container, goes first because the base takes its views in alphabetical order.
    super(bindingComponent, root, (CustomBannerAdContainer) bindings[5], (ConstraintLayout) bindings[2],
        (RtlCompatImageView) bindings[3], (AppCompatTextView) bindings[4], (ViewPager2) bindings[1]);
    ((ConstraintLayout) bindings[0]).setTag(null);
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
