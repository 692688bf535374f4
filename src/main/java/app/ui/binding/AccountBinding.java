/*
 * Concrete binding for a tabbed home layout that adds one behaviour to its base: rounding the
 * corners of three views when a full rebind runs. invalidateAll marks everything dirty with bit
 * 0x2 and requests a rebind. executeBindings then takes and clears the flags under the object lock
 * and, if that bit is set, applies outlines of radius 4, 4 and 12. It accepts no data-binding
 * variables.
 */
package app.ui.binding;

import app.databinding.flow.DataBindingComponent;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.synerix.android.basead3.ad.banner.BannerAdContainer;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.google.android.material.tabs.TabLayout;

import instagram.video.downloader.story.saver.ig.R;

import selnevia.instagram.video.downloader.photo.advert.view.CustomRedDotNumView;

import app.ui.outline.ViewOutlinesKt;

public final class AccountBinding extends HomeTabsBaseBinding {

  /**
   * Maps eight layout view ids to binding slot numbers 4 through 11. The table is static and
   * shared by every instance.
   */
  public static final SparseIntArray viewIds = new SparseIntArray();

  static {
    viewIds.put(R.id.adContainer, 4);
    viewIds.put(R.id.clContent, 5);
    viewIds.put(R.id.rvAccount, 6);
    viewIds.put(R.id.viewPager, 7);
    viewIds.put(R.id.cl_downloading, 8);
    viewIds.put(R.id.tv_status, 9);
    viewIds.put(R.id.tv_count_num, 10);
    viewIds.put(R.id.progressBar, 11);
  }
  /**
   * Has no initializer and the constructor does not call invalidateAll, so it starts at 0 and
   * hasPendingBindings reports false until invalidateAll is first called.
   */
  public long dirtyFlags;

  public AccountBinding(DataBindingComponent bindingComponent, View root, BannerAdContainer adContainer,
      ConstraintLayout clContent, ConstraintLayout clDownloading, ImageView imageView1, ImageView imageView2,
      LinearProgressIndicator progressBar, TabLayout tabs, CustomRedDotNumView redDotNum,
      TextView tvStatus, ViewPager2 viewPager) {
    super(bindingComponent, root, adContainer, clContent, clDownloading, imageView1, imageView2, progressBar,
        tabs, redDotNum, tvStatus, viewPager);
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
        // Only bit 0x2 is used, and executeBindings tests that same bit; changing one value
        // without the other would stop the outlines from being applied.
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
    // Copying and clearing happen in one locked step. A concurrent invalidateAll therefore either
    // lands before the copy and is handled in this pass, or lands after the reset and leaves its
    // bit set for the rebind it requests.
    long dirtyFlags = 0;
    synchronized(this) {
        dirtyFlags = this.dirtyFlags;
        this.dirtyFlags = 0;
    }
    // Example: after invalidateAll the copy is 2, and 2 & 2 is non-zero, so all three outlines are
    // applied; a later pass with the flags at 0 does nothing.
    if ((dirtyFlags & 0x2L) != 0) {
        ViewOutlinesKt.setCornerRadiusOutline(this.ivTabIcon, (int) 4, null, null, null, null);
        ViewOutlinesKt.setCornerRadiusOutline(this.ivDownloadState, (int) 4, null, null, null, null);
        ViewOutlinesKt.setCornerRadiusOutline(this.tabLayout, (int) 12, null, null, null, null);
    }
  }
}
