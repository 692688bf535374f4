/*
 * Concrete binding with thirty-six mapped slots and one expression, a rounded outline on
 * indicatorText. The public constructor maps the view tree, casts twenty-nine slots into the
 * superclass fields, clears the tags of the root and indicatorText, sets the root tag and calls
 * invalidateAll. invalidateAll sets flag bit 0x1 and requests a rebind. executeBindings reads and
 * clears the flags, then applies the outline when that bit was set.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;

import instagram.video.downloader.story.saver.ig.R;

import selnevia.instagram.video.downloader.photo.playcontrol.MyTimeBar;
import selnevia.instagram.video.downloader.photo.view.view.DownloadButton;
import selnevia.instagram.video.downloader.photo.view.view.MaxHeightNestedScrollView;
import selnevia.instagram.video.downloader.photo.view.view.RingProgressBar;

import app.databinding.flow.DataBindingComponent;
import app.ui.outline.ViewOutlinesKt;

public final class VideoPlayerBindingImpl extends VideoPlayerBinding {

    @Nullable
    public static final SparseIntArray sViewIdMap;
    static {
        // Slot 0 is the ConstraintLayout root and slot 1 has no id entry here, so the ids start at
        // 2 and the array size is 36.
        sViewIdMap = new SparseIntArray();
        sViewIdMap.put(R.id.llIndicator, 2);
        sViewIdMap.put(R.id.tvIndicator, 3);
        sViewIdMap.put(R.id.clProfile, 4);
        sViewIdMap.put(R.id.clUser, 5);
        sViewIdMap.put(R.id.ivAvatar, 6);
        sViewIdMap.put(R.id.animAvatar, 7);
        sViewIdMap.put(R.id.tvUserName, 8);
        sViewIdMap.put(R.id.scrollDesc, 9);
        sViewIdMap.put(R.id.tvDesc, 10);
        sViewIdMap.put(R.id.clOtherInfo, 11);
        sViewIdMap.put(R.id.clStar, 12);
        sViewIdMap.put(R.id.ivStar, 13);
        sViewIdMap.put(R.id.tvStar, 14);
        sViewIdMap.put(R.id.tvAction, 15);
        sViewIdMap.put(R.id.clVideoInfo, 16);
        sViewIdMap.put(R.id.timeBar, 17);
        sViewIdMap.put(R.id.llTime, 18);
        sViewIdMap.put(R.id.tvProgress, 19);
        sViewIdMap.put(R.id.tvDuration, 20);
        sViewIdMap.put(R.id.ivLoadingView, 21);
        sViewIdMap.put(R.id.valbeFen, 22);
        sViewIdMap.put(R.id.ivMore, 23);
        sViewIdMap.put(R.id.ivShare, 24);
        sViewIdMap.put(R.id.ivMusic, 25);
        sViewIdMap.put(R.id.ivWallPaper, 26);
        sViewIdMap.put(R.id.ivEnhance, 27);
        sViewIdMap.put(R.id.ivAiGenerate, 28);
        sViewIdMap.put(R.id.rlDownloadBtn, 29);
        sViewIdMap.put(R.id.ivDownloadNormal, 30);
        sViewIdMap.put(R.id.progressBar, 31);
        sViewIdMap.put(R.id.clMediaTips, 32);
        sViewIdMap.put(R.id.tvMediaTip, 33);
        sViewIdMap.put(R.id.ivMediaTip, 34);
        sViewIdMap.put(R.id.ivPlay, 35);
    }

    /**
     * Starts at -1, which already has bit 0x1 set; invalidateAll replaces it with 1.
     */
    public long dirtyFlags = -1;

    public VideoPlayerBindingImpl(@NonNull DataBindingComponent _bindingComponent, @NonNull View view) {
        this(_bindingComponent, view, mapBindings(_bindingComponent, view, 36, null, sViewIdMap));
    }

    // The views are mapped first because the superclass constructor takes them.
    private VideoPlayerBindingImpl(DataBindingComponent _bindingComponent, View view, Object[] bindings) {
        // Each cast has to match the view type at that slot, and the argument order must match
        // VideoPlayerBinding's constructor. A wrong index throws ClassCastException or stores the
        // wrong view.
        super(_bindingComponent, view, (LottieAnimationView) bindings[7], (ConstraintLayout) bindings[32],
                (ConstraintLayout) bindings[12], (ConstraintLayout) bindings[16], (FrameLayout) bindings[22],
                (AppCompatImageView) bindings[28], (AppCompatImageView) bindings[6], (AppCompatImageView) bindings[30],
                (AppCompatImageView) bindings[27], (ImageView) bindings[21], (AppCompatImageView) bindings[23],
                (AppCompatImageView) bindings[25], (AppCompatImageView) bindings[35], (AppCompatImageView) bindings[24],
                (AppCompatImageView) bindings[26], (LinearLayout) bindings[2], (RingProgressBar) bindings[31],
                (DownloadButton) bindings[29], (MaxHeightNestedScrollView) bindings[9], (MyTimeBar) bindings[17],
                (TextView) bindings[15], (AppCompatTextView) bindings[10], (TextView) bindings[20],
                (TextView) bindings[3], (TextView) bindings[33], (TextView) bindings[1], (TextView) bindings[19],
                (TextView) bindings[14], (AppCompatTextView) bindings[8]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Must come after the super call, since indicatorText is assigned by the superclass
        // constructor.
        this.indicatorText.setTag(null);
        setRootTag(view);
        // Runs last so the first rebind request comes from a fully built binding.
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
        boolean variableSet = false;
            return variableSet;
    }

    @Override
    public final void executeBindings() {
        // Copies and clears the flags under the lock, then works from the local copy outside it.
        // An invalidateAll that arrives during a rebind then leaves a fresh flag for the next pass
        // instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // For example, after invalidateAll the flags are 1, 1 & 0x1 is non-zero and the outline is
        // set; after a completed pass they are 0 and this step is skipped.
        if ((dirtyFlags & 0x1L) != 0) {
            // Passes radius 8 and four null arguments unchanged to setCornerRadiusOutline.
            ViewOutlinesKt.setCornerRadiusOutline(this.indicatorText, 8, null, null, null, null);
        }
    }

}
