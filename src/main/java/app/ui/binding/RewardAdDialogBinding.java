/*
 * Binds a reward offer layout with a picture, a title, a description, four benefit rows, a watch
 * button area, claim and watch texts, a Lottie loading animation and a lost-chance text. The
 * constructor maps thirteen slots itself, casts each view into a local, and keeps only the root
 * ConstraintLayout as a field. invalidateAll sets bit 1, and executeBindings clears the flags and
 * rounds the root's corners with radius 24.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;

import app.databinding.flow.BindingBase;
import app.databinding.flow.DataBindingComponent;
import app.ui.outline.ViewOutlinesKt;

import instagram.video.downloader.story.saver.ig.R;

public final class RewardAdDialogBinding extends ActionSheetBinding {

    /**
     * Twelve ids map to slots 1 to 12; slot 0 is read as the root.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags = -1;
    public final ConstraintLayout root;

    // View ids and their slot in the mapped bindings array
    static {
        sViewsWithIds.put(R.id.ivPic, 1);
        sViewsWithIds.put(R.id.tvTitle, 2);
        sViewsWithIds.put(R.id.tvDesc, 3);
        sViewsWithIds.put(R.id.llBenefit1, 4);
        sViewsWithIds.put(R.id.llBenefit2, 5);
        sViewsWithIds.put(R.id.llBenefit3, 6);
        sViewsWithIds.put(R.id.llBenefit4, 7);
        sViewsWithIds.put(R.id.clWatchBtn, 8);
        sViewsWithIds.put(R.id.tvClaimGift, 9);
        sViewsWithIds.put(R.id.tvWatchOneAd, 10);
        sViewsWithIds.put(R.id.pbAdLoading, 11);
        sViewsWithIds.put(R.id.tvLostChance, 12);
    }

    public RewardAdDialogBinding(DataBindingComponent bindingComponent, View root) {
        super(root, 0, bindingComponent);
        // Thirteen slots: 0 is the root and 1 to 12 follow the id table, so the highest slot,
        // tvLostChance at 12, fits.
        Object[] result = BindingBase.mapBindings(bindingComponent, root, 13, null, sViewsWithIds);
        ConstraintLayout clWatch = (ConstraintLayout) result[8];
        ImageView ivPic = (ImageView) result[1];
        LinearLayout llB1 = (LinearLayout) result[4];
        LinearLayout llB2 = (LinearLayout) result[5];
        LinearLayout llB3 = (LinearLayout) result[6];
        LinearLayout llB4 = (LinearLayout) result[7];
        // Slot 11 comes from the pbAdLoading id but is cast to LottieAnimationView, so the layout
        // must declare that type there or this cast throws ClassCastException.
        LottieAnimationView pbAd = (LottieAnimationView) result[11];
        TextView tvClaim = (TextView) result[9];
        TextView tvDesc = (TextView) result[3];
        TextView tvLost = (TextView) result[12];
        TextView tvTitle = (TextView) result[2];
        TextView tvWatch = (TextView) result[10];


        // Set after the super call and before invalidateAll, so the outline work has its view once
        // it is marked pending.
        this.root = (ConstraintLayout) result[0];
        this.root.setTag(null);

        bindRootView(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return !(mDirtyFlags == 0);
        }
    }

    @Override
    public void executeBindings() {
        long flags;
        synchronized(this) {
            flags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        // -1 from construction or 1 from invalidateAll passes this test; 0 after a finished run
        // skips it.
        if ((flags & 1) != 0) {
            ViewOutlinesKt.setCornerRadiusOutline(root, 24, null, null, null, null);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, final Object variableValue) {
        // No variable id is accepted, so every call returns false.
        boolean variableSet = false;

        return variableSet;
    }
}
