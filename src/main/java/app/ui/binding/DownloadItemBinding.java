/*
 * Binds a download list item by resolving 32 view slots and passing six of them to
 * ThumbnailBaseBinding. The only bound work is cosmetic. When dirty bit 0x1 is set,
 * executeBindings gives five of those views corner-radius outlines through ViewOutlinesKt. The
 * constructor calls invalidateAll, so the first rebind applies the outlines, and later passes
 * apply them again only after another invalidateAll.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.databinding.flow.BindingBase;
import app.databinding.flow.DataBindingComponent;
import app.ui.outline.ViewOutlinesKt;

import instagram.video.downloader.story.saver.ig.R;

public final class DownloadItemBinding extends ThumbnailBaseBinding {
   public static final SparseIntArray sViewsWithIds = new SparseIntArray();

   /**
    * Begins at -1, so hasPendingBindings is true from creation; invalidateAll then narrows it to
    * the single bit 0x1 that executeBindings tests.
    */
   public long mDirtyFlags = -1L;

   static {
      sViewsWithIds.put(R.id.rlThumbnail, 6);
      sViewsWithIds.put(R.id.ivThumbnail, 7);
      sViewsWithIds.put(R.id.mask, 8);
      sViewsWithIds.put(R.id.tvDownloadFailed, 9);
      sViewsWithIds.put(R.id.llRetry, 10);
      sViewsWithIds.put(R.id.llFeedback, 11);
      sViewsWithIds.put(R.id.progressBar, 12);
      sViewsWithIds.put(R.id.loading, 13);
      sViewsWithIds.put(R.id.ivError, 14);
      sViewsWithIds.put(R.id.tvLabelLayout, 15);
      sViewsWithIds.put(R.id.ivLabel, 16);
      sViewsWithIds.put(R.id.tvLabel, 17);
      sViewsWithIds.put(R.id.ivAvatar, 18);
      sViewsWithIds.put(R.id.tvUsername, 19);
      sViewsWithIds.put(R.id.ivMore, 20);
      sViewsWithIds.put(R.id.ivShare, 21);
      sViewsWithIds.put(R.id.ivEnhance, 22);
      sViewsWithIds.put(R.id.ivMediaAction, 23);
      sViewsWithIds.put(R.id.checkBox, 24);
      sViewsWithIds.put(R.id.ivCancel, 25);
      sViewsWithIds.put(R.id.ivAppType, 26);
      sViewsWithIds.put(R.id.spaceExtract, 27);
      sViewsWithIds.put(R.id.ivTip, 28);
      sViewsWithIds.put(R.id.clTips, 29);
      sViewsWithIds.put(R.id.tvTip, 30);
      sViewsWithIds.put(R.id.tvDesc, 31);
   }

   public DownloadItemBinding(@NonNull DataBindingComponent _component, @NonNull View _root) {
      // 32 slots: slot 0 for the top ConstraintLayout, slots 1 to 5 read below, and the ids in
      // sViewsWithIds at 6 through 31.
      this(_component, _root, BindingBase.mapBindings(_component, _root, 32, null, sViewsWithIds));
   }

   private DownloadItemBinding(@NonNull DataBindingComponent _component, @NonNull View _root,
      @NonNull Object[] bindings) {
      // Follows the ThumbnailBaseBinding parameter order: container from slot 3, mask from slot 2,
      // feedback from slot 1, progress from slot 8 (the view with id mask), failed text from slot
      // 4 and label from slot 5.
      super(_component, _root, (FrameLayout) bindings[3], (View) bindings[2], (View) bindings[1], (View) bindings[8], (TextView) bindings[4], (AppCompatTextView) bindings[5]);
      ((ConstraintLayout) bindings[0]).setTag(null);
      // Clears the tags of the views that get outlines; progressView, from slot 8, keeps its tag.
      this.maskView.setTag(null);
      this.feedbackView.setTag(null);
      this.thumbnailContainer.setTag(null);
      this.downloadFailedView.setTag(null);
      this.labelView.setTag(null);
      setRootTag(_root);
      invalidateAll();
   }

   @Override
   public final void executeBindings() {
      // Copies and zeroes the flags under the lock, then applies the outlines outside it. An
      // invalidateAll arriving in the meantime therefore sets a fresh bit for the next pass
      // instead of being lost.
      long dirtyFlags = 0;
      synchronized (this) {
         dirtyFlags = mDirtyFlags;
         mDirtyFlags = 0;
      }
      if ((dirtyFlags & 0x1L) != 0) {
         // Each call passes five nullable Integer arguments after the view. Mask gets 8 in the
         // last two, feedback 8 in the second and third, and the container 8 in the last four. The
         // failed text gets 6 and the label 20, both only in the first.
         ViewOutlinesKt.setCornerRadiusOutline(this.maskView, (java.lang.Integer) (null), (java.lang.Integer) (null), (java.lang.Integer) (null), 8, 8);
         ViewOutlinesKt.setCornerRadiusOutline(this.feedbackView, (java.lang.Integer) (null), 8, 8, (java.lang.Integer) (null), (java.lang.Integer) (null));
         ViewOutlinesKt.setCornerRadiusOutline(this.thumbnailContainer, (java.lang.Integer) (null), 8, 8, 8, 8);
         ViewOutlinesKt.setCornerRadiusOutline(this.downloadFailedView, 6, (java.lang.Integer) (null), (java.lang.Integer) (null), (java.lang.Integer) (null), (java.lang.Integer) (null));
         ViewOutlinesKt.setCornerRadiusOutline(this.labelView, 20, (java.lang.Integer) (null), (java.lang.Integer) (null), (java.lang.Integer) (null), (java.lang.Integer) (null));
      }
   }

   @Override
   public final boolean hasPendingBindings() {
      synchronized (this) {
         if (mDirtyFlags != 0) {
            return true;
         }
      }
      return false;
   }

   @Override
   public final void invalidateAll() {
      synchronized (this) {
          mDirtyFlags = 0x1L;
      }
      requestRebind();
   }

   @Override
   public final boolean setVariable(int variableId, @Nullable Object variable) {
      boolean variableSet = false;
      return variableSet;
   }
}
