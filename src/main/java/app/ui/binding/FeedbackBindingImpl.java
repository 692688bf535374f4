/*
 * Concrete binding with no variables. The public constructor maps eight slots from the view tree,
 * casts six of them into the superclass fields, clears the ConstraintLayout root's tag, sets the
 * root tag and calls invalidateAll. dirtyFlags then marks a pending rebind until executeBindings
 * clears it.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.flow.DataBindingComponent;

import instagram.video.downloader.story.saver.ig.R;

import selnevia.instagram.video.downloader.photo.view.view.RtlCompatImageView;

public final class FeedbackBindingImpl extends FeedbackBinding2 {

    @Nullable
    public static final SparseIntArray sViewIdMap;
    static {
        // Slot 0 is the root, so the seven ids fill 1 to 7 and mapBindings gets size 8; tvTitle at
        // slot 3 goes to no field.
        sViewIdMap = new SparseIntArray();
        sViewIdMap.put(R.id.llTop, 1);
        sViewIdMap.put(R.id.ivBack, 2);
        sViewIdMap.put(R.id.tvTitle, 3);
        sViewIdMap.put(R.id.rvQuestion, 4);
        sViewIdMap.put(R.id.flBottom, 5);
        sViewIdMap.put(R.id.tvContactUs, 6);
        sViewIdMap.put(R.id.compose, 7);
    }

    public long dirtyFlags = -1;

    public FeedbackBindingImpl(@NonNull DataBindingComponent _bindingComponent, @NonNull View view) {
        this(_bindingComponent, view, mapBindings(_bindingComponent, view, 8, null, sViewIdMap));
    }

    // The views are mapped first because the superclass constructor takes them.
    private FeedbackBindingImpl(DataBindingComponent _bindingComponent, View view, Object[] bindings) {
        // For example bindings[7], mapped from R.id.compose, becomes compose, and bindings[1] from
        // llTop becomes topLayout. A slot change in the map needs the same change here, or the
        // cast throws or the wrong view is stored.
        super(_bindingComponent, view, (ComposeView) bindings[7], (FrameLayout) bindings[5],
                (RtlCompatImageView) bindings[2], (RelativeLayout) bindings[1], (RecyclerView) bindings[4],
                (TextView) bindings[6]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 1;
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
            return variableSet;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // Nothing is bound from data, so a rebind only resets the flag to 0.
            this.dirtyFlags = 0;
        }
    }

}
