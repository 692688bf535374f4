/*
 * Binds a download prompt layout that has no variables. The constructor maps seven slots, hands
 * the close icon, the top image and the download row to DialogDownloadGuideBinding, clears the
 * root's tag and marks the binding dirty. executeBindings has nothing to apply and only clears
 * mDirtyFlags, so hasPendingBindings is true only between an invalidateAll and the next execution.
 */
package app.ui.binding;

import app.databinding.DialogDownloadGuideBinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.databinding.flow.DataBindingComponent;

import instagram.video.downloader.story.saver.ig.R;

public final class DownloadPromptBinding extends DialogDownloadGuideBinding {

    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags = -1L;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.space1, 1);
        sViewsWithIds.put(R.id.ivTop, 2);
        sViewsWithIds.put(R.id.tvTitle, 3);
        sViewsWithIds.put(R.id.llDownload, 4);
        sViewsWithIds.put(R.id.tvDownload, 5);
        sViewsWithIds.put(R.id.ivClose, 6);
    }

    public DownloadPromptBinding(DataBindingComponent bindingComponent, View root) {
        // The slot count 7 covers indices 0 to 6, and slot 0 is the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }

    private DownloadPromptBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 6, 2 and 4 (ivClose, ivTop, llDownload) are passed up in that order; space1,
        // tvTitle and tvDownload are mapped but not kept.
        super(bindingComponent, root, (AppCompatImageView) bindings[6],
                (ImageView) bindings[2],
                (LinearLayout) bindings[4]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        // Replaces the initial -1 with 1 and requests a rebind.
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Accepts no variables for any id.
        return false;
    }
}
