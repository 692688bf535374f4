/*
 * Concrete NotificationBinding with no variables. Its constructor takes the nine views ready-made
 * and forwards them in order, without mapping views, tagging or an initial invalidateAll.
 * dirtyFlags starts at 0; invalidateAll sets it to 1 and requests a rebind, and executeBindings
 * clears it without applying anything.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.databinding.flow.DataBindingComponent;

import instagram.video.downloader.story.saver.ig.R;

public final class NotificationBindingImpl extends NotificationBinding {

    @Nullable
    public static final SparseIntArray sViewIdMap;
    static {
        sViewIdMap = new SparseIntArray();
        sViewIdMap.put(R.id.clAppNotification, 1);
        sViewIdMap.put(R.id.ivNotificationBg, 2);
        sViewIdMap.put(R.id.ivNotificationIcon, 3);
        sViewIdMap.put(R.id.ivNotificationClose, 4);
        sViewIdMap.put(R.id.ivNotificationActionBg, 5);
        sViewIdMap.put(R.id.tvNotificationAction, 6);
        sViewIdMap.put(R.id.tvNotificationTitle, 7);
        sViewIdMap.put(R.id.tvNotificationContent, 8);
    }

    /**
     * Defaults to 0, so hasPendingBindings is false until invalidateAll first runs.
     */
    public long dirtyFlags;

    public NotificationBindingImpl(@NonNull DataBindingComponent _bindingComponent, @NonNull View view, @NonNull CardView cardRoot, @NonNull ConstraintLayout contentLayout, @NonNull ImageView notificationBg, @NonNull ImageView notificationIcon, @NonNull ImageView closeIcon, @NonNull ImageView actionBg, @NonNull AppCompatTextView actionText, @NonNull AppCompatTextView titleText, @NonNull AppCompatTextView contentText) {
        // Straight pass-through, so the argument order must match NotificationBinding's
        // constructor.
        super(_bindingComponent, view, cardRoot, contentLayout, notificationBg, notificationIcon, closeIcon, actionBg, actionText, titleText, contentText);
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
            // Any variable id is rejected, since none are declared.
            return variableSet;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // Nothing to apply, so the rebind only clears the flag.
            this.dirtyFlags = 0;
        }
    }

}
