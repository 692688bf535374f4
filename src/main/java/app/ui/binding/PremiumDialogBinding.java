/*
 * Concrete premium dialog binding that takes its ten views ready-made and forwards them to
 * PremiumDialogBaseBinding. No expressions or variables are bound, so executeBindings only clears
 * the dirty flag. Construction does not call invalidateAll, so the binding starts with nothing
 * pending.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import com.airbnb.lottie.LottieAnimationView;

import app.databinding.flow.DataBindingComponent;

import instagram.video.downloader.story.saver.ig.R;

public final class PremiumDialogBinding extends PremiumDialogBaseBinding {
   public static final SparseIntArray sViewsWithIds = new SparseIntArray();

   /**
    * Zero by default, unlike the slot-array bindings here, which start at -1; only invalidateAll
    * makes it nonzero.
    */
   public long mDirtyFlags;

   static {
      sViewsWithIds.put(R.id.ivTop, 1);
      sViewsWithIds.put(R.id.tvTitle, 2);
      sViewsWithIds.put(R.id.tvDesc, 3);
      sViewsWithIds.put(R.id.llGetPremium, 4);
      sViewsWithIds.put(R.id.tvConfirm, 5);
      sViewsWithIds.put(R.id.clWatch, 6);
      sViewsWithIds.put(R.id.pbWatch, 7);
      sViewsWithIds.put(R.id.ivReload, 8);
      sViewsWithIds.put(R.id.tvWatch, 9);
      sViewsWithIds.put(R.id.ivClose, 10);
   }

   public PremiumDialogBinding(@NonNull DataBindingComponent _component, @NonNull View _root,
        @NonNull LinearLayout premiumContainer, @NonNull AppCompatImageView topIcon,
        @NonNull AppCompatImageView reloadIcon, @NonNull ImageView closeIcon,
        @NonNull LinearLayout watchContainer, @NonNull LottieAnimationView lottieView,
        @NonNull TextView titleView, @NonNull TextView descView, @NonNull TextView confirmView,
        @NonNull TextView watchView) {
      // Passed through in the same order the base constructor declares.
      super(_component, _root, premiumContainer, topIcon, reloadIcon, closeIcon, watchContainer, lottieView, titleView, descView, confirmView, watchView);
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
         // False right after construction, then true after invalidateAll stores 1, until
         // executeBindings resets it.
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
      // Called after the lock is released, so the flag is already set when a rebind is requested.
      requestRebind();
   }

   @Override
   public final boolean setVariable(int variableId, @Nullable Object variable) {
      // No variables exist, so every id gets false.
      boolean variableSet = false;
      return variableSet;
   }
}
