/*
 * Holds the animation view, cover and badge images, and progress and total texts of a progress
 * layout. The constructor stores them in order and passes the root, 0 and the DataBindingComponent
 * to BindingBase.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;

import app.databinding.flow.BindingBase;
import app.databinding.flow.DataBindingComponent;

public abstract class ProgressBindingBase extends BindingBase {
    public static final int sBindingVersion;
    public final LottieAnimationView lottieView;
    public final ImageView ivCover;
    public final ImageView ivBadge;
    public final TextView tvProgress;
    public final TextView tvTotal;

    /**
     * ivCover and ivBadge share a type, as do tvProgress and tvTotal, so their argument order must
     * match the fields.
     */
    public ProgressBindingBase(DataBindingComponent dataBindingComponent, final View view, final LottieAnimationView lottieView, final ImageView ivCover, final ImageView ivBadge, final TextView tvProgress, final TextView tvTotal) {
        super(view, 0, dataBindingComponent);
        this.lottieView = lottieView;
        this.ivCover = ivCover;
        this.ivBadge = ivBadge;
        this.tvProgress = tvProgress;
        this.tvTotal = tvTotal;
    }

    static {
        sBindingVersion = 0;
    }
}
