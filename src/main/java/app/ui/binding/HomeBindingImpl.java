/*
 * Creates the home screen binding from an inflated root. mapBindings fills a 14-slot array, with
 * index 0 holding the root FrameLayout and 1 to 13 holding the views listed in sViewsWithIds. The
 * private constructor picks nine of them for HomeBindingBase. It clears the root's tag, tags the
 * root with this binding and calls invalidateAll to set the single dirty bit. executeBindings only
 * clears that bit, as no values are bound.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.imageview.ShapeableImageView;

import app.databinding.flow.BindingBase;
import app.databinding.flow.DataBindingComponent;
import instagram.video.downloader.story.saver.ig.R;

public final class HomeBindingImpl extends HomeBindingBase {
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;
    public final FrameLayout mboundView0;

    public HomeBindingImpl(DataBindingComponent dataBindingComponent, View view) {
        this(dataBindingComponent, view, BindingBase.mapBindings(dataBindingComponent, view, 14, null, sViewsWithIds));
    }

    private HomeBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] mapBindings) {
        // Index to field: 3 icOpenIns, 7 ivClose, 6 ivHowToUse, 5 ivVip, 8 line, 2 llOpenApp, 12
        // rvHistory, 11 seeMore, 4 tvOpenApp. Indices 1, 9, 10 and 13 are mapped but kept in no
        // field.
        super(dataBindingComponent, view, (ShapeableImageView) mapBindings[3], (AppCompatImageView) mapBindings[7], (AppCompatImageView) mapBindings[6], (AppCompatImageView) mapBindings[5], (View) mapBindings[8], (LinearLayout) mapBindings[2], (RecyclerView) mapBindings[12], (TextView) mapBindings[11], (TextView) mapBindings[4]);
        // -1 marks all bits dirty until invalidateAll below narrows it to 1.
        this.mDirtyFlags = -1L;
        ((FrameLayout) (this.mboundView0 = (FrameLayout) mapBindings[0])).setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    static {
        final SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.llTop, 1);
        sViewsWithIds.put(R.id.llOpenApp, 2);
        sViewsWithIds.put(R.id.icOpenIns, 3);
        sViewsWithIds.put(R.id.tvOpenApp, 4);
        sViewsWithIds.put(R.id.ivVip, 5);
        sViewsWithIds.put(R.id.ivHowToUse, 6);
        sViewsWithIds.put(R.id.ivClose, 7);
        sViewsWithIds.put(R.id.line, 8);
        sViewsWithIds.put(R.id.clHistoryTitle, 9);
        sViewsWithIds.put(R.id.tvTips, 10);
        sViewsWithIds.put(R.id.seeMore, 11);
        sViewsWithIds.put(R.id.rvHistory, 12);
        sViewsWithIds.put(R.id.cvBottomComponent, 13);
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(final int n, final Object o) {
        return false;
    }
}
