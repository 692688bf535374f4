/*
 * Binds a layout made of a ConstraintLayout holding a single ComposeView, which it exposes through
 * ComposeBaseBinding. The constructor resolves views into a slot array, clears the slot-0 tag and
 * marks the binding dirty. The layout binds no expressions or variables, so executeBindings only
 * resets the dirty flag.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.databinding.flow.BindingBase;
import app.databinding.flow.DataBindingComponent;

import instagram.video.downloader.story.saver.ig.R;

public final class ContentBinding extends ComposeBaseBinding {
   public static final SparseIntArray sViewsWithIds = new SparseIntArray();

   /**
    * Starts at -1, with all bits set, so the binding reads as pending even before the
    * constructor's invalidateAll sets it to 1.
    */
   public long mDirtyFlags = -1L;

   static {
      sViewsWithIds.put(R.id.content_cv, 1);
   }

   public ContentBinding(@NonNull DataBindingComponent _component, @NonNull View _root) {
      // Two slots: slot 0 for the ConstraintLayout cast below, and slot 1 for the view with id
      // content_cv, as registered in sViewsWithIds.
      this(_component, _root, BindingBase.mapBindings(_component, _root, 2, null, sViewsWithIds));
   }

   private ContentBinding(@NonNull DataBindingComponent _component, @NonNull View _root,
      @NonNull Object[] bindings) {
      super(_component, _root, (ComposeView) bindings[1]);
      ((ConstraintLayout) bindings[0]).setTag(null);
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
