/*
 * Binds a dialog layout of twelve named views under a LinearLayout and hands ten of them to
 * DialogExitFullBinding. No variables or expressions are bound, so the dirty flag only records
 * whether a rebind is pending, and executeBindings simply clears it.
 */
package app.ui.binding;

import instagram.video.downloader.story.saver.ig.databinding.DialogExitFullBinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.synerix.android.basead3.ad.banner.BannerAdContainer;

import app.databinding.flow.BindingBase;
import app.databinding.flow.DataBindingComponent;

import instagram.video.downloader.story.saver.ig.R;

import selnevia.instagram.video.downloader.photo.view.view.ScreenFrameLayout;

public final class DownloadingDialogBinding extends DialogExitFullBinding {
   public static final SparseIntArray sViewsWithIds = new SparseIntArray();

   /**
    * The value -1 makes the binding pending from creation; the constructor's invalidateAll then
    * sets it to 1.
    */
   public long mDirtyFlags = -1L;

   static {
      sViewsWithIds.put(R.id.ivBack, 1);
      sViewsWithIds.put(R.id.cvStatistics, 2);
      sViewsWithIds.put(R.id.iv_downloading, 3);
      sViewsWithIds.put(R.id.tv_downloading, 4);
      sViewsWithIds.put(R.id.tv_downloading_count, 5);
      sViewsWithIds.put(R.id.tvMessage, 6);
      sViewsWithIds.put(R.id.tvSubMessage, 7);
      sViewsWithIds.put(R.id.tvExit, 8);
      sViewsWithIds.put(R.id.tvCancel, 9);
      sViewsWithIds.put(R.id.nativeAdContainer, 10);
      sViewsWithIds.put(R.id.screenAdLayout, 11);
      sViewsWithIds.put(R.id.bannerAdContainer, 12);
   }

   public DownloadingDialogBinding(@NonNull DataBindingComponent _component, @NonNull View _root) {
      // 13 slots: slot 0 for the LinearLayout cast below, plus the twelve ids at 1 to 12.
      this(_component, _root, BindingBase.mapBindings(_component, _root, 13, null, sViewsWithIds));
   }

   private DownloadingDialogBinding(@NonNull DataBindingComponent _component, @NonNull View _root,
      @NonNull Object[] bindings) {
      // Slots go in this order: banner 12, statistics layout 2, back icon 1, native ad frame 10
      // and screen frame 11. The text views follow: cancel 9, count 5, exit 8, message 6 and
      // sub-message 7.
      super(_component, _root, (BannerAdContainer) bindings[12], (LinearLayout) bindings[2], (AppCompatImageView) bindings[1], (FrameLayout) bindings[10], (ScreenFrameLayout) bindings[11], (AppCompatTextView) bindings[9], (AppCompatTextView) bindings[5], (AppCompatTextView) bindings[8], (AppCompatTextView) bindings[6], (AppCompatTextView) bindings[7]);
      ((LinearLayout) bindings[0]).setTag(null);
      setRootTag(_root);
      invalidateAll();
   }

   @Override
   public final void executeBindings() {
      synchronized (this) {
          mDirtyFlags = 0;
      }
   }

   @Override
   public final boolean hasPendingBindings() {
      synchronized (this) {
         // Reports true for any nonzero value, including the initial -1 and the 1 set by
         // invalidateAll, until executeBindings runs.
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
      // The layout declares no variables, so every id is refused with false.
      boolean variableSet = false;
      return variableSet;
   }
}
