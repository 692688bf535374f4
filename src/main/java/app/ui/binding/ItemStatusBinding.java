/*
 * Concrete binding for a status item. mapBindings fills four slots from idToViewIndex, and the
 * private constructor casts slots 1 to 3 into ThumbnailBindingBase and clears the root's tag. The
 * flag methods keep one dirty bit, which executeBindings clears without touching any view.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.databinding.flow.BindingBase;
import app.databinding.flow.DataBindingComponent;

import instagram.video.downloader.story.saver.ig.R;

public final class ItemStatusBinding extends ThumbnailBindingBase {
    public long dirtyFlags;
    public static final SparseIntArray idToViewIndex = new SparseIntArray();

    public ItemStatusBinding(DataBindingComponent dataBindingComponent, View view) {
        this(dataBindingComponent, view, BindingBase.mapBindings(dataBindingComponent, view, 4, null, idToViewIndex));
    }

    private ItemStatusBinding(DataBindingComponent dataBindingComponent, View view, Object[] objects) {
        // The base takes the background view, then the status image from slot 3, then the name
        // text from slot 2, so the argument order differs from the table order.
        super(dataBindingComponent, view, (View) objects[1], (AppCompatImageView) objects[3], (AppCompatTextView) objects[2]);
        // -1 sets every bit; invalidateAll then replaces it with 1 and requests a rebind, so
        // hasPendingBindings is true right after construction.
        this.dirtyFlags = -1;
        ((ConstraintLayout) objects[0]).setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    static {
        idToViewIndex.put(R.id.bgView, 1);
        idToViewIndex.put(R.id.tvName, 2);
        idToViewIndex.put(R.id.ivStatus, 3);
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
