/*
 * Binds a selectable item from views handed straight to the constructor, with no slot mapping. Its
 * one binding step gives rootLayout a corner-radius outline when dirty bit 0x1 is set.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.databinding.flow.DataBindingComponent;
import app.ui.outline.ViewOutlinesKt;

import instagram.video.downloader.story.saver.ig.R;

public final class ItemSelectBinding extends ItemSelectBaseBinding {
   public static final SparseIntArray sViewsWithIds = new SparseIntArray();

   /**
    * Defaults to 0, and the constructor never calls invalidateAll. So hasPendingBindings stays
    * false and the outline is not applied until someone invalidates the binding.
    */
   public long mDirtyFlags;

   static {
      sViewsWithIds.put(R.id.ivSelect, 2);
   }

   @Override
   public final void executeBindings() {
      long dirtyFlags = 0;
      synchronized (this) {
         dirtyFlags = mDirtyFlags;
         mDirtyFlags = 0;
      }
      if ((dirtyFlags & 0x1L) != 0) {
         // 12 goes in the first of the five nullable Integer arguments; the other four stay null.
         ViewOutlinesKt.setCornerRadiusOutline(this.rootLayout, 12, (java.lang.Integer) (null), (java.lang.Integer) (null), (java.lang.Integer) (null), (java.lang.Integer) (null));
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

   public ItemSelectBinding(@NonNull DataBindingComponent _component, @NonNull View _root,
        @NonNull ConstraintLayout rootLayout, @NonNull ImageView ivSelect) {
      // The views are stored by ItemSelectBaseBinding; nothing is tagged or invalidated here.
      super(_component, _root, rootLayout, ivSelect);
   }
}
