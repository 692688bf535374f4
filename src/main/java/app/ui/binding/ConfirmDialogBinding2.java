/*
 * Concrete binding for the confirm dialog. The public constructor asks BindingBase.mapBindings for
 * five view slots using idToViewIndex, and the private constructor casts those slots into the base
 * fields. The layout binds no data, so executeBindings only clears the dirty bit that
 * invalidateAll sets.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import instagram.video.downloader.story.saver.ig.R;

import app.databinding.flow.BindingBase;
import app.databinding.flow.DataBindingComponent;

public final class ConfirmDialogBinding2 extends ConfirmDialogBaseBinding {
    public long dirtyFlags;
    public static final SparseIntArray idToViewIndex = new SparseIntArray();

    public ConfirmDialogBinding2(DataBindingComponent dataBindingComponent, View view) {
        // The count 5 covers slot 0, which is cast to the root ConstraintLayout below, plus slots
        // 1 to 4 registered in the static block.
        this(dataBindingComponent, view, BindingBase.mapBindings(dataBindingComponent, view, 5, null, idToViewIndex));
    }

    private ConfirmDialogBinding2(DataBindingComponent dataBindingComponent, View view, Object[] objects) {
        // Slots are passed in reverse table order, starting with slot 4 (tvCancel), because the
        // base constructor takes cancel, confirm, content and title in that order.
        super(dataBindingComponent, view, (TextView) objects[4], (TextView) objects[3], (TextView) objects[2], (TextView) objects[1]);
        // -1 marks every bit dirty until invalidateAll narrows the flags to 1 and requests a
        // rebind.
        this.dirtyFlags = -1;
        ((ConstraintLayout) objects[0]).setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    static {
        idToViewIndex.put(R.id.tvTitle, 1);
        idToViewIndex.put(R.id.tvContent, 2);
        idToViewIndex.put(R.id.tvConfirm, 3);
        idToViewIndex.put(R.id.tvCancel, 4);
    }

    @Override // app.databinding.flow.BindingBase
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override // app.databinding.flow.BindingBase
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override // app.databinding.flow.BindingBase
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override // app.databinding.flow.BindingBase
    public final boolean onFieldChange(int i, Object obj, int fieldId) {
        return false;
    }
}
