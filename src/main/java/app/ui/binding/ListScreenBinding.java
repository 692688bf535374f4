/*
 * Binds a list screen that has no variables. mapBindings fills seven slots; the compose view, back
 * icon, top bar and RecyclerView go to ComposeBinding2, and this class keeps the root FrameLayout
 * and the banner ad container itself. The scaleFrameLayout slot is mapped but not kept.
 * mDirtyFlags is set by invalidateAll, read by hasPendingBindings and cleared by executeBindings,
 * always under the instance lock, and nothing else is applied.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.compose.ui.platform.ComposeView;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.flow.DataBindingComponent;
import com.synerix.android.basead3.ad.banner.BannerAdContainer;

import instagram.video.downloader.story.saver.ig.R;

import selnevia.instagram.video.downloader.photo.view.view.RtlCompatImageView;

public final class ListScreenBinding extends ComposeBinding2 {

    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags = -1L;
    public final FrameLayout mboundView0;
    /**
     * Taken from slot 5; the cast throws ClassCastException if the layout puts a different view
     * type under adContainer.
     */
    public final BannerAdContainer adContainer;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.llTop, 1);
        sViewsWithIds.put(R.id.ivBack, 2);
        sViewsWithIds.put(R.id.rvList, 3);
        sViewsWithIds.put(R.id.scaleFrameLayout, 4);
        sViewsWithIds.put(R.id.adContainer, 5);
        sViewsWithIds.put(R.id.composeView, 6);
    }

    public ListScreenBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }

    private ListScreenBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments are slots 6, 2, 1 and 3 in that order, and each cast must match the view
        // type in the layout, or the constructor throws ClassCastException.
        super(bindingComponent, root, (ComposeView) bindings[6],
                (RtlCompatImageView) bindings[2],
                (LinearLayout) bindings[1],
                (RecyclerView) bindings[3]);
        this.mboundView0 = (FrameLayout) bindings[0];
        this.adContainer = (BannerAdContainer) bindings[5];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets mDirtyFlags to 1, so the first executeBindings pass has work pending.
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
        return false;
    }
}
