/*
 * Collects the video controls layout into nineteen slots and passes thirteen of them, cast by
 * slot, to VideoControlsBinding. The ConstraintLayouts for the info, time, play and operation
 * groups and a Space are cast into constructor locals but not stored. A rebind sends nothing to
 * the views, because executeBindings only clears the flags that invalidateAll set, so
 * hasPendingBindings goes from true to false.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.databinding.flow.DataBindingComponent;

import instagram.video.downloader.story.saver.ig.R;

import selnevia.instagram.video.downloader.photo.playcontrol.MyTimeBar;

public final class VideoControlsBindingImpl extends VideoControlsBinding {

    /**
     * Eighteen ids map to slots 1 to 18; slot 0, the root ConstraintLayout, has no entry.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * -1 has every bit set, so the binding reports pending work even before invalidateAll runs.
     */
    public long mDirtyFlags = -1;

    // View ids and their slot in the mapped bindings array
    static {
        sViewsWithIds.put(R.id.flAvatar, 1);
        sViewsWithIds.put(R.id.ivAvatar, 2);
        sViewsWithIds.put(R.id.tvUserName, 3);
        sViewsWithIds.put(R.id.clVideoInfo, 4);
        sViewsWithIds.put(R.id.timeBar, 5);
        sViewsWithIds.put(R.id.llTime, 6);
        sViewsWithIds.put(R.id.tvProgress, 7);
        sViewsWithIds.put(R.id.tvDuration, 8);
        sViewsWithIds.put(R.id.clPlayMenu, 9);
        sViewsWithIds.put(R.id.ivPrevious, 10);
        sViewsWithIds.put(R.id.ivPlay, 11);
        sViewsWithIds.put(R.id.ivNext, 12);
        sViewsWithIds.put(R.id.space, 13);
        sViewsWithIds.put(R.id.clOperationMenu, 14);
        sViewsWithIds.put(R.id.ivSpeed, 15);
        sViewsWithIds.put(R.id.ivLoop, 16);
        sViewsWithIds.put(R.id.ivShare, 17);
        sViewsWithIds.put(R.id.ivRingtone, 18);
    }

    public VideoControlsBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 19 is the array length: slot 0 plus the eighteen mapped slots.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, null, sViewsWithIds));
    }

    private VideoControlsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] objects) {
        // Slots in constructor order: 1 avatar frame, 2 avatar, 16 loop, 12 next, 11 play, 10
        // previous, 18 ringtone, 17 share, 15 speed, 5 time bar, 8 duration, 7 progress, 3 user
        // name.
        this(bindingComponent, root, objects, (FrameLayout) objects[1], (AppCompatImageView) objects[2], (AppCompatImageView) objects[16], (AppCompatImageView) objects[12], (AppCompatImageView) objects[11], (AppCompatImageView) objects[10], (AppCompatImageView) objects[18], (AppCompatImageView) objects[17], (AppCompatImageView) objects[15], (MyTimeBar) objects[5], (TextView) objects[8], (TextView) objects[7], (AppCompatTextView) objects[3]);
    }

    private VideoControlsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] objects, FrameLayout flAvatar, AppCompatImageView ivAvatar, AppCompatImageView ivLoop, AppCompatImageView ivNext, AppCompatImageView ivPlay, AppCompatImageView ivPrevious, AppCompatImageView ivRingtone, AppCompatImageView ivShare, AppCompatImageView ivSpeed, MyTimeBar timeBar, TextView tvDuration, TextView tvProgress, AppCompatTextView tvUserName) {
        super(bindingComponent, root, flAvatar, ivAvatar, ivLoop, ivNext, ivPlay, ivPrevious, ivRingtone, ivShare, ivSpeed, timeBar, tvDuration, tvProgress, tvUserName);
        // These casts require slots 14, 9, 4 and 6 to hold ConstraintLayouts and slot 13 a Space;
        // a type change in the layout fails here with ClassCastException.
        ConstraintLayout operationLayout = (ConstraintLayout) objects[14];
        ConstraintLayout playLayout = (ConstraintLayout) objects[9];
        ConstraintLayout infoLayout = (ConstraintLayout) objects[4];
        ConstraintLayout timeLayout = (ConstraintLayout) objects[6];
        Space space = (Space) objects[13];
        // R.id.timeBar maps to slot 5. It reaches the timeBar field through the exo_progress
        // parameter.
        // The argument order must match the VideoControlsBinding constructor exactly, since nine
        // of these share one type.

        ((ConstraintLayout) objects[0]).setTag(null);

        // Runs after every slot cast, so a cast failure stops construction before the root is
        // bound.
        bindRootView(root);
        // Replaces the initial -1 with 1; either value keeps hasPendingBindings true until
        // executeBindings runs.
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
        synchronized(this) {
            // Nothing is applied, so a rebind costs only this reset.
            mDirtyFlags = 0;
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
