/*
 * Binds a browser screen under a ConstraintLayout by resolving nine slots and passing six views to
 * ActivityBrowserBinding. Its one binding step gives batchDownloadBtn a corner-radius outline. The
 * constructor's invalidateAll sets dirty bit 0x1, so the first rebind applies it.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.databinding.flow.BindingBase;
import app.databinding.flow.DataBindingComponent;
import app.ui.outline.ViewOutlinesKt;

import instagram.video.downloader.story.saver.ig.R;

public final class WebContentBinding extends ActivityBrowserBinding {
   public static final SparseIntArray sViewsWithIds = new SparseIntArray();

   /**
    * Stays at -1 until the constructor sets 1; executeBindings clears it.
    */
   public long mDirtyFlags = -1L;

   static {
      sViewsWithIds.put(R.id.llTop, 2);
      sViewsWithIds.put(R.id.flContent, 3);
      sViewsWithIds.put(R.id.flWeb, 4);
      sViewsWithIds.put(R.id.llNetworkError, 5);
      sViewsWithIds.put(R.id.tvRefresh, 6);
      sViewsWithIds.put(R.id.fabDump, 7);
      sViewsWithIds.put(R.id.composeView, 8);
   }

   public WebContentBinding(@NonNull DataBindingComponent _component, @NonNull View _root) {
      // Nine slots: slot 0 for the ConstraintLayout, slot 1 read below without an id entry, and
      // the seven ids at 2 to 8.
      this(_component, _root, BindingBase.mapBindings(_component, _root, 9, null, sViewsWithIds));
   }

   private WebContentBinding(@NonNull DataBindingComponent _component, @NonNull View _root,
      @NonNull Object[] bindings) {
      // Slots in order: slot 1 text view, compose view 8, web frame 4, network-error layout 5,
      // top-bar compose view 2 and refresh text 6.
      super(_component, _root, (TextView) bindings[1], (ComposeView) bindings[8], (FrameLayout) bindings[4], (LinearLayout) bindings[5], (ComposeView) bindings[2], (TextView) bindings[6]);
      this.batchDownloadBtn.setTag(null);
      ((ConstraintLayout) bindings[0]).setTag(null);
      setRootTag(_root);
      invalidateAll();
   }

   @Override
   public final void executeBindings() {
      long dirtyFlags = 0;
      // The snapshot and reset happen under one lock. A concurrent invalidateAll either lands
      // before and is consumed, or lands after and stays pending.
      synchronized (this) {
         dirtyFlags = mDirtyFlags;
         mDirtyFlags = 0;
      }
      if ((dirtyFlags & 0x1L) != 0) {
         // 8 goes in the first of the five nullable Integer arguments; the other four are null.
         ViewOutlinesKt.setCornerRadiusOutline(this.batchDownloadBtn, 8, (java.lang.Integer) (null), (java.lang.Integer) (null), (java.lang.Integer) (null), (java.lang.Integer) (null));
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
      // No variables exist, so every id is refused.
      boolean variableSet = false;
      return variableSet;
   }
}
