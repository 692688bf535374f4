/*
 * Binds the event banner layout. mapBindings fills a six-entry array from the static id table. The
 * constructor gives the banner image and the event name and time texts to EventItemBaseBinding,
 * keeps the root as bottomLayout, and asks for a first rebind. executeBindings clears the dirty
 * flag under this object's lock; when bit 1 was set, it gives bottomLayout a corner outline with
 * 16 as the first argument.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import instagram.video.downloader.story.saver.ig.R;

import bindingcore.BindingComponent;
import app.ui.outline.ViewOutlinesKt;

public final class EventBannerBinding extends EventItemBaseBinding {
    /**
     * Slot 0, the root, has no id entry, and slots 1 to 5 match the put calls below, so the array
     * needs six entries.
     */
    public static final SparseIntArray viewIdMap;
    public final ConstraintLayout bottomLayout;
    public long dirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIdMap = sparseIntArray;
        sparseIntArray.put(R.id.ivBanner, 1);
        sparseIntArray.put(R.id.clBottom, 2);
        sparseIntArray.put(R.id.tvEventName, 3);
        sparseIntArray.put(R.id.tvEventTime, 4);
        sparseIntArray.put(R.id.tvViewMore, 5);
    }

    public EventBannerBinding(BindingComponent dataBindingComponent, View view) {
        this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 6, null, viewIdMap));
    }

    private EventBannerBinding(BindingComponent dataBindingComponent, View view, Object[] bindings) {
        super(dataBindingComponent, view, (AppCompatImageView) bindings[1], (TextView) bindings[3], (TextView) bindings[4]);
        // Views that get no field, still checked for their type
        ConstraintLayout bottomContainer = (ConstraintLayout) bindings[2];
        TextView viewMoreText = (TextView) bindings[5];
        this.dirtyFlags = -1;
        // bottomLayout is slot 0, the root ConstraintLayout, not the clBottom view in slot 2, so
        // the outline in executeBindings falls on the root.
        ConstraintLayout constraintLayout = (ConstraintLayout) bindings[0];
        this.bottomLayout = constraintLayout;
        constraintLayout.setTag((Object) null);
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
        long dirty;
        synchronized (this) {
            dirty = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Only bit 1 is used. invalidateAll sets 1, so the next executeBindings applies the
        // outline once, and later calls skip it until invalidateAll runs again.
        if ((dirty & 1) != 0) {
            ViewOutlinesKt.setCornerRadiusOutline((View) this.bottomLayout, (Integer) 16, (Integer) null, (Integer) null, (Integer) null, (Integer) null);
        }
    }
}
