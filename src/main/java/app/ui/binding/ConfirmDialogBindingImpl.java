/*
 * Concrete binding for the confirm dialog layout with no variables. The public constructor maps
 * five slots, hands the close image and confirm text to the superclass, tags the root and calls
 * invalidateAll. executeBindings then only clears dirtyFlags.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import app.databinding.flow.DataBindingComponent;

import instagram.video.downloader.story.saver.ig.R;

public final class ConfirmDialogBindingImpl extends ConfirmDialogBinding3 {

    @Nullable
    public static final SparseIntArray sViewIdMap;
    static {
        // Slot 0 is the RelativeLayout root, so the four ids fill 1 to 4 and the array size is 5;
        // ivImage and tvTitle are mapped but stored in no field.
        sViewIdMap = new SparseIntArray();
        sViewIdMap.put(R.id.ivImage, 1);
        sViewIdMap.put(R.id.tvTitle, 2);
        sViewIdMap.put(R.id.tvConfirm, 3);
        sViewIdMap.put(R.id.ivClose, 4);
    }

    /**
     * Non-zero means a rebind is pending; it starts at -1, invalidateAll sets it to 1 and
     * executeBindings clears it.
     */
    public long dirtyFlags = -1;

    public ConfirmDialogBindingImpl(@NonNull DataBindingComponent _bindingComponent, @NonNull View view) {
        this(_bindingComponent, view, mapBindings(_bindingComponent, view, 5, null, sViewIdMap));
    }

    // The views are mapped first because the superclass constructor takes them.
    private ConfirmDialogBindingImpl(DataBindingComponent _bindingComponent, View view, Object[] bindings) {
        super(_bindingComponent, view, (AppCompatImageView) bindings[4], (TextView) bindings[3]);
        ((RelativeLayout) bindings[0]).setTag(null);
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
        // Any variable id is rejected with false, since none are declared.
        boolean variableSet = false;
            return variableSet;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // With no expressions to apply, a rebind only clears the pending flag.
            this.dirtyFlags = 0;
        }
    }

}
