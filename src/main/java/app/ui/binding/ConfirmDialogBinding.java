/*
 * Binds the confirm dialog layout. A static table maps layout ids to slots in a seven-entry array
 * filled by mapBindings. The constructor passes slots 4, 1 and 5 to ImageDialogBaseBinding as
 * firstImage, secondImage and contentLayout, then requests a first rebind. The only bound work is
 * a corner outline on secondImage, applied when executeBindings finds bit 1 set; the flag is read
 * and cleared under this object's lock, and the outline is set outside it.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import instagram.video.downloader.story.saver.ig.R;

import bindingcore.BindingComponent;
import app.ui.outline.ViewOutlinesKt;

public final class ConfirmDialogBinding extends ImageDialogBaseBinding {
    /**
     * Slots 0 and 1 have no entry, yet the constructor reads them as the root ConstraintLayout and
     * secondImage.
     */
    public static final SparseIntArray viewIdMap;
    public long dirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIdMap = sparseIntArray;
        sparseIntArray.put(R.id.tvTitle, 2);
        sparseIntArray.put(R.id.tvDesc, 3);
        sparseIntArray.put(R.id.ivClose, 4);
        sparseIntArray.put(R.id.llConfirm, 5);
        sparseIntArray.put(R.id.tvConfirm, 6);
    }

    public ConfirmDialogBinding(BindingComponent dataBindingComponent, View view) {
        this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 7, null, viewIdMap));
    }

    private ConfirmDialogBinding(BindingComponent dataBindingComponent, View view, Object[] bindings) {
        super(dataBindingComponent, view, (ImageView) bindings[4], (ImageView) bindings[1], (LinearLayout) bindings[5]);
        // Views that get no field, still checked for their type
        TextView confirmText = (TextView) bindings[6];
        TextView descText = (TextView) bindings[3];
        TextView titleText = (TextView) bindings[2];
        // The invalidateAll call at the end of the constructor replaces this -1 with 1.
        this.dirtyFlags = -1;
        this.secondImage.setTag((Object) null);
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
        long dirty;
        synchronized (this) {
            dirty = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // After invalidateAll, dirty is 1 and 1 & 1 is nonzero, so the outline is set with 12 as
        // the first argument and null for the rest; a second call finds 0 and does nothing.
        if ((dirty & 1) != 0) {
            ViewOutlinesKt.setCornerRadiusOutline((View) this.secondImage, (Integer) 12, (Integer) null, (Integer) null, (Integer) null, (Integer) null);
        }
    }
}
