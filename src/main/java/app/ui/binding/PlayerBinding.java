/*
 * Binds a player layout under a FrameLayout by resolving six slots and passing five of them to
 * PlayerBaseBinding. Nothing is data-bound, so the dirty flag only tracks whether a rebind is
 * pending, and executeBindings clears it.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.media3.ui.PlayerView;

import app.databinding.flow.BindingBase;
import app.databinding.flow.DataBindingComponent;

import instagram.video.downloader.story.saver.ig.R;

public final class PlayerBinding extends PlayerBaseBinding {
   public static final SparseIntArray sViewsWithIds = new SparseIntArray();

   /**
    * The FrameLayout from slot 0, kept here because the base class has no field for it.
    */
   public final FrameLayout mboundView0;

   /**
    * Stays at -1 until the constructor's invalidateAll sets 1; executeBindings later sets 0.
    */
   public long mDirtyFlags = -1L;

   static {
      sViewsWithIds.put(R.id.content_cv, 1);
      sViewsWithIds.put(R.id.top_bar, 2);
      sViewsWithIds.put(R.id.player_view, 3);
      sViewsWithIds.put(R.id.play_button, 4);
      // This id comes from a different R class than the other four.
      sViewsWithIds.put(net.garrimex.R.id.bottom, 5);
   }

   public PlayerBinding(@NonNull DataBindingComponent _component, @NonNull View _root) {
      this(_component, _root, BindingBase.mapBindings(_component, _root, 6, null, sViewsWithIds));
   }

   private PlayerBinding(@NonNull DataBindingComponent _component, @NonNull View _root,
      @NonNull Object[] bindings) {
      // By id: composeOverlay is bottom (slot 5), rootLayout is content_cv (1), composeBottom is
      // play_button (4), playerView is player_view (3) and composeBar is top_bar (2).
      super(_component, _root, (ComposeView) bindings[5], (ConstraintLayout) bindings[1], (ComposeView) bindings[4], (PlayerView) bindings[3], (ComposeView) bindings[2]);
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
         // True from construction until the first executeBindings, and again after each
         // invalidateAll.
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
