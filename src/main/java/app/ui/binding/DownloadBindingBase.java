package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.airbnb.lottie.LottieAnimationView;

import app.databinding.flow.BindingBase;
import app.databinding.flow.DataBindingComponent;

/**
 * Views of a download row: thumbnail, progress and action frames, status and cancel icons, info
 * and button rows, a placeholder, a Lottie animation, size and status texts and a divider.
 */
public abstract class DownloadBindingBase extends BindingBase
{
    public static final int sBindingVersion;
    public final FrameLayout flThumbnail;
    public final FrameLayout flProgress;
    public final FrameLayout flAction;
    public final AppCompatImageView ivStatus;
    public final AppCompatImageView ivCancel;
    public final LinearLayout llInfo;
    public final LinearLayout llButtons;
    public final FrameLayout flPlaceholder;
    public final LottieAnimationView lottieView;
    public final TextView tvSize;
    public final AppCompatTextView tvStatus;
    public final View viewDivider;

    public DownloadBindingBase(DataBindingComponent dataBindingComponent, final View view, final FrameLayout flThumbnail, final FrameLayout flProgress, final FrameLayout flAction, final AppCompatImageView ivStatus, final AppCompatImageView ivCancel, final LinearLayout llInfo, final LinearLayout llButtons, final FrameLayout flPlaceholder, final LottieAnimationView lottieView, final TextView tvSize, final AppCompatTextView tvStatus, final View viewDivider) {
        // The 0 matches the other view-only bases. The fields are final, so views cannot be
        // swapped after construction.
        super(view, 0, dataBindingComponent);
        this.flThumbnail = flThumbnail;
        this.flProgress = flProgress;
        this.flAction = flAction;
        this.ivStatus = ivStatus;
        this.ivCancel = ivCancel;
        this.llInfo = llInfo;
        this.llButtons = llButtons;
        this.flPlaceholder = flPlaceholder;
        this.lottieView = lottieView;
        this.tvSize = tvSize;
        this.tvStatus = tvStatus;
        this.viewDivider = viewDivider;
    }

    static {
        // Set once here; no shown code reads it.
        sBindingVersion = 0;
    }
}
