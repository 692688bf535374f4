/*
 * Binds a small sort and multi-select layout under a FrameLayout by resolving five slots and
 * passing two ConstraintLayouts to DownloadOperatePopupLayoutBinding. With no bound expressions,
 * executeBindings only clears the pending flag.
 */
package app.ui.binding;

import instagram.video.downloader.story.saver.ig.databinding.DownloadOperatePopupLayoutBinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.databinding.flow.BindingBase;
import app.databinding.flow.DataBindingComponent;

import instagram.video.downloader.story.saver.ig.R;

public final class SortSelectBinding extends DownloadOperatePopupLayoutBinding {
   public static final SparseIntArray sViewsWithIds = new SparseIntArray();

   /**
    * The FrameLayout from slot 0, kept here for direct access.
    */
   public final FrameLayout mboundView0;

   /**
    * Stays at -1 until invalidateAll in the constructor sets 1; executeBindings sets 0.
    */
   public long mDirtyFlags = -1L;

   static {
      sViewsWithIds.put(R.id.clSort, 1);
      sViewsWithIds.put(R.id.ivSort, 2);
      sViewsWithIds.put(R.id.clMultiSelect, 3);
      sViewsWithIds.put(R.id.ivSelect, 4);
   }

   public SortSelectBinding(@NonNull DataBindingComponent _component, @NonNull View _root) {
      // Five slots: slot 0 for the FrameLayout, then clSort 1, ivSort 2, clMultiSelect 3 and
      // ivSelect 4.
      this(_component, _root, BindingBase.mapBindings(_component, _root, 5, null, sViewsWithIds));
   }

   private SortSelectBinding(@NonNull DataBindingComponent _component, @NonNull View _root,
      @NonNull Object[] bindings) {
      // The multi-select layout (slot 3) is passed before the sort layout (slot 1).
      super(_component, _root, (ConstraintLayout) bindings[3], (ConstraintLayout) bindings[1]);
      this.mboundView0 = (FrameLayout) bindings[0];
      this.mboundView0.setTag(null);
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
         // Any nonzero flag counts, so the binding is pending from construction until the first
         // executeBindings.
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
      // No variables are declared, so every id is refused.
      boolean variableSet = false;
      return variableSet;
   }
}
