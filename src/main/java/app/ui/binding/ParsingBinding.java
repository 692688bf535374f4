/*
 * Binds a parsing screen onto HomeBaseBinding. It collects 24 slots and passes eighteen views to
 * the base constructor, keeping the inner ConstraintLayout from slot 1 in its own field,
 * mboundView1. The constructor clears the tags on the mapped containers and calls invalidateAll.
 * Each pass that then sees bit 0x1 gives llTabs, llActions and mboundView1 a corner radius of 8.
 */
package app.ui.binding;

import app.databinding.flow.DataBindingComponent;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import instagram.video.downloader.story.saver.ig.R;

import selnevia.instagram.video.downloader.photo.view.view.CustomBannerAdContainer;

import app.ui.outline.ViewOutlinesKt;

public final class ParsingBinding extends HomeBaseBinding {

  /**
   * Ids occupy slots 4 through 23. Slots 0 to 3 have no entry here, and slot 0 is the root.
   */
  public static final SparseIntArray viewIds = new SparseIntArray();

  static {
    viewIds.put(R.id.cl_parsing, 4);
    viewIds.put(R.id.iv_no_vip, 5);
    viewIds.put(R.id.iv_vip, 6);
    viewIds.put(R.id.guide_line, 7);
    viewIds.put(R.id.tv_ad_vip, 8);
    viewIds.put(R.id.iv_gift, 9);
    viewIds.put(R.id.progress_bar, 10);
    viewIds.put(R.id.tv_parse_progress, 11);
    viewIds.put(R.id.tv_parsing, 12);
    viewIds.put(R.id.parsing_group, 13);
    viewIds.put(R.id.tv_parse_success, 14);
    viewIds.put(R.id.tv_download_tips, 15);
    viewIds.put(R.id.parsed_success_group, 16);
    viewIds.put(R.id.cl_open_background, 17);
    viewIds.put(R.id.tv_premium_title, 18);
    viewIds.put(R.id.cl_premium_card, 19);
    viewIds.put(R.id.tv_premium_desc, 20);
    viewIds.put(R.id.tv_upgrade_premium, 21);
    viewIds.put(R.id.ad_native_container, 22);
    viewIds.put(R.id.ad_banner_container, 23);
  }
  /**
   * The inner container from slot 1 is held by this class rather than the base, so executeBindings
   * can round it together with the base's two layouts.
   */
  public final androidx.constraintlayout.widget.ConstraintLayout mboundView1;
  public long dirtyFlags = -1L;

  public ParsingBinding(DataBindingComponent bindingComponent, View root) {
    // The 24 slots cover index 0 through 23, the largest slot listed in viewIds.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 24, null, viewIds));
  }

  private ParsingBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Arguments follow the base parameter order, not slot order: the banner container from slot 23
    // comes first and the root from slot 0 comes third.
    super(bindingComponent, root, (CustomBannerAdContainer) bindings[23], (FrameLayout) bindings[22],
        (ConstraintLayout) bindings[0], (ConstraintLayout) bindings[17], (ImageView) bindings[9],
        (ImageView) bindings[5], (ImageView) bindings[6], (LinearLayout) bindings[3], (LinearLayout) bindings[2],
        (Group) bindings[16], (Group) bindings[13], (ProgressBar) bindings[10], (TextView) bindings[8],
        (TextView) bindings[15], (TextView) bindings[11], (TextView) bindings[12], (TextView) bindings[20],
        (TextView) bindings[21]);
    // clTop, llTabs and llActions are assigned by the base constructor, so their tags can be
    // cleared only after super returns.
    this.clTop.setTag(null);
    this.llTabs.setTag(null);
    this.llActions.setTag(null);
    this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
    this.mboundView1.setTag(null);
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
    long dirtyFlags = 0;
    synchronized(this) {
        dirtyFlags = this.dirtyFlags;
        this.dirtyFlags = 0;
    }
    // The flags start at -1, but invalidateAll sets them to 1 before the first pass; 1 & 1 is
    // non-zero, so all three views receive radius 8.
    if ((dirtyFlags & 0x1L) != 0) {
        ViewOutlinesKt.setCornerRadiusOutline(this.llTabs, (int) 8, null, null, null, null);
        ViewOutlinesKt.setCornerRadiusOutline(this.llActions, (int) 8, null, null, null, null);
        ViewOutlinesKt.setCornerRadiusOutline(this.mboundView1, (int) 8, null, null, null, null);
    }
  }
}
