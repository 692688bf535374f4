/*
 * Concrete MainBinding with no variables. Its constructor receives every view ready-made and
 * forwards them, without mapping, tagging or an initial invalidateAll. dirtyFlags starts at 0, so
 * nothing is pending until invalidateAll sets it to 2 and requests a rebind; executeBindings
 * clears it and applies nothing.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;

import app.databinding.flow.DataBindingComponent;

import instagram.video.downloader.story.saver.ig.R;

public final class MainBindingImpl extends MainBinding {

    @Nullable
    public static final SparseIntArray sViewIdMap;
    static {
        sViewIdMap = new SparseIntArray();
        sViewIdMap.put(R.id.multi_selected_operation, 1);
        sViewIdMap.put(R.id.download_skin, 2);
        sViewIdMap.put(R.id.statusHolder, 3);
        sViewIdMap.put(R.id.titleBar, 4);
        sViewIdMap.put(R.id.ivTitleLogo, 5);
        sViewIdMap.put(R.id.ivBack, 6);
        sViewIdMap.put(R.id.tvTitleText, 7);
        sViewIdMap.put(R.id.ivIns, 8);
        sViewIdMap.put(R.id.ivOptions, 9);
        sViewIdMap.put(R.id.delOptionsBar, 10);
        sViewIdMap.put(R.id.ivClose, 11);
        sViewIdMap.put(R.id.tvSelectAll, 12);
        sViewIdMap.put(R.id.tvBatchAction, 13);
        sViewIdMap.put(R.id.titleBarrierLine, 14);
        sViewIdMap.put(R.id.titleDivider, 15);
        sViewIdMap.put(R.id.fragmentContainer, 16);
    }

    /**
     * Defaults to 0, unlike the bindings here that start at -1, so hasPendingBindings is false
     * until the first invalidateAll.
     */
    public long dirtyFlags;

    public MainBindingImpl(@NonNull DataBindingComponent _bindingComponent, @NonNull View view, @NonNull ConstraintLayout rootLayout, @NonNull ConstraintLayout titleBarLayout, @NonNull ComposeView composeView, @NonNull FragmentContainerView fragmentContainer, @NonNull AppCompatImageView backButton, @NonNull AppCompatImageView logoImage, @NonNull AppCompatImageView optionsButton, @NonNull AppCompatImageView closeImage, @NonNull AppCompatImageView selectAllIcon, @NonNull ToolbarBinding toolbar, @NonNull View divider, @NonNull ConstraintLayout delOptionsBar, @NonNull View titleDivider, @NonNull AppCompatTextView selectAllText, @NonNull TextView titleText) {
        // Pure pass-through to MainBinding in the same argument order, so the caller must supply
        // the views in that order.
        super(_bindingComponent, view, rootLayout, titleBarLayout, composeView, fragmentContainer, backButton, logoImage, optionsButton, closeImage, selectAllIcon, toolbar, divider, delOptionsBar, titleDivider, selectAllText, titleText);
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Uses the value 2 rather than 1. hasPendingBindings only tests for non-zero and
                // executeBindings clears every bit, so the exact value changes neither.
                dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = false;
            // No variables exist, so any id is rejected with false.
            return variableSet;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // No expressions to apply, so a rebind only resets the flag to 0.
            this.dirtyFlags = 0;
        }
    }

}
