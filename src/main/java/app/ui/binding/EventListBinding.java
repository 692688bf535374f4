/*
 * Binds the event list screen: a top bar with a back button and a title, plus ongoing and expired
 * sections, each with a heading and a RecyclerView. mapBindings fills an eight-entry array from
 * the static table, and the constructor hands seven slots to RecyclerScreenBinding. There are no
 * view expressions, so executeBindings only clears the dirty flag.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import instagram.video.downloader.story.saver.ig.R;

import bindingcore.BindingComponent;
import selnevia.instagram.video.downloader.photo.view.view.RtlCompatImageView;

public final class EventListBinding extends RecyclerScreenBinding {
    /**
     * Slot 0 is the root ConstraintLayout and has no entry; the ids fill slots 1 to 7.
     */
    public static final SparseIntArray viewIdMap;
    public long dirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIdMap = sparseIntArray;
        sparseIntArray.put(R.id.clTop, 1);
        sparseIntArray.put(R.id.ivBack, 2);
        sparseIntArray.put(R.id.tvTitle, 3);
        sparseIntArray.put(R.id.tvOnGoing, 4);
        sparseIntArray.put(R.id.rvOngoing, 5);
        sparseIntArray.put(R.id.tvExpired, 6);
        sparseIntArray.put(R.id.rvExpired, 7);
    }

    public EventListBinding(BindingComponent dataBindingComponent, View view) {
        this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 8, null, viewIdMap));
    }

    private EventListBinding(BindingComponent dataBindingComponent, View view, Object[] bindings) {
        // Arguments follow the alphabetical order of the layout ids, not slot order: the expired
        // list in slot 7 comes before the ongoing list in slot 5, and the texts run 6, 4, 3. Two
        // RecyclerViews and three TextViews share a type, so a swapped index would still compile
        // but bind the wrong view.
        super(dataBindingComponent, view, (ConstraintLayout) bindings[1], (RtlCompatImageView) bindings[2], (RecyclerView) bindings[7], (RecyclerView) bindings[5], (TextView) bindings[6], (TextView) bindings[4], (TextView) bindings[3]);
        this.dirtyFlags = -1;
        ((ConstraintLayout) bindings[0]).setTag((Object) null);
        bindRoot(view);
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags == 0) {
                return false;
            }
            return true;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int i, Object obj) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }
}
