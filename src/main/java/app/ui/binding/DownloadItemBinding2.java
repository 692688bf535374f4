/*
 * Concrete binding for a download list item whose root is a CardView. mapBindings fills fourteen
 * slots from idToViewIndex, the private constructor casts them into the DownloadBindingBase
 * fields, and the flag methods track one dirty bit. executeBindings changes no view, so whatever a
 * view shows is set by callers through the base fields.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.core.widget.ContentLoadingProgressBar;

import com.airbnb.lottie.LottieAnimationView;

import app.databinding.flow.BindingBase;
import app.databinding.flow.DataBindingComponent;

import instagram.video.downloader.story.saver.ig.R;

public final class DownloadItemBinding2 extends DownloadBindingBase {
    public long dirtyFlags;
    public static final SparseIntArray idToViewIndex = new SparseIntArray();

    public DownloadItemBinding2(DataBindingComponent dataBindingComponent, View view) {
        // There are 14 slots: slot 0 for the CardView root and slots 1 to 13 for the ids in the
        // static block.
        this(dataBindingComponent, view, BindingBase.mapBindings(dataBindingComponent, view, 14, null, idToViewIndex));
    }

    private DownloadItemBinding2(DataBindingComponent dataBindingComponent, View view, Object[] objects) {
        // The base takes the views in a different order from the table: it starts with slots 7, 11
        // and 8 (flFail, flParseFailed, flPaused), and slot 6 is not passed to it at all.
        super(dataBindingComponent, view, (FrameLayout) objects[7], (FrameLayout) objects[11], (FrameLayout) objects[8], (AppCompatImageView) objects[1], (AppCompatImageView) objects[2], (LinearLayout) objects[4], (LinearLayout) objects[12], (FrameLayout) objects[9], (LottieAnimationView) objects[10], (TextView) objects[5], (AppCompatTextView) objects[13], (View) objects[3]);
        this.dirtyFlags = -1;
        // The cast still throws ClassCastException if the pbDownloadProgress view is not a
        // ContentLoadingProgressBar, but no field keeps the result.
        ContentLoadingProgressBar downloadProgressBar = (ContentLoadingProgressBar) objects[6];
        ((CardView) objects[0]).setTag(null);
        setRootTag(view);
        // invalidateAll sets the flags to 1 and requests a rebind, so a new item reports pending
        // bindings until executeBindings runs.
        invalidateAll();
    }

    static {
        idToViewIndex.put(R.id.ivImg, 1);
        idToViewIndex.put(R.id.ivType, 2);
        idToViewIndex.put(R.id.viewMask, 3);
        idToViewIndex.put(R.id.llDownload, 4);
        idToViewIndex.put(R.id.tvDownloadProgress, 5);
        idToViewIndex.put(R.id.pbDownloadProgress, 6);
        idToViewIndex.put(R.id.flFail, 7);
        idToViewIndex.put(R.id.flPaused, 8);
        idToViewIndex.put(R.id.llParsing, 9);
        idToViewIndex.put(R.id.lottieParse, 10);
        idToViewIndex.put(R.id.flParseFailed, 11);
        idToViewIndex.put(R.id.llParseSelect, 12);
        idToViewIndex.put(R.id.tvParseSelect, 13);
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
