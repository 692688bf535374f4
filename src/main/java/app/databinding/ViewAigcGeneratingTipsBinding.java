/*
 * A subclass of ProgressBindingBase. The constructor passes the Lottie view and the other views to
 * the base, then finds five banner views by id under the root view. Both inflate overloads go
 * through inflateInternal with the default data binding component; the one-argument form uses no
 * parent and does not attach.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.databinding.DataBindingUtil;
import app.databinding.flow.BindingBase;
import app.databinding.flow.DataBindingComponent;
import app.ui.binding.ProgressBindingBase;
import com.airbnb.lottie.LottieAnimationView;
import instagram.video.downloader.story.saver.ig.R;

/**
 * Binding of R.layout.view_aigc_generating_tips, the AI generation banner, under its layout's names.
 */
public abstract class ViewAigcGeneratingTipsBinding extends ProgressBindingBase {
    public final LottieAnimationView animGenerateIng;
    public final ImageView ivGenerateSuccess;
    public final ImageView ivGenerateRightArrow;
    public final TextView tvTitle;
    public final TextView tvDescription;

    public ViewAigcGeneratingTipsBinding(DataBindingComponent dataBindingComponent, View view, LottieAnimationView lottieView, ImageView ivCover, ImageView ivBadge, TextView tvProgress, TextView tvTotal) {
        super(dataBindingComponent, view, lottieView, ivCover, ivBadge, tvProgress, tvTotal);
        // These lookups run after the base constructor returns, so code in the base constructor
        // sees these fields as null.
        this.animGenerateIng = view.findViewById(R.id.anim_generate_ing);
        this.ivGenerateSuccess = view.findViewById(R.id.iv_generate_success);
        this.ivGenerateRightArrow = view.findViewById(R.id.iv_generate_right_arrow);
        // The field names differ from the ids: tvTitle is tv_generate_title and tvDescription is
        // tv_generate_sub_title.
        this.tvTitle = view.findViewById(R.id.tv_generate_title);
        this.tvDescription = view.findViewById(R.id.tv_generate_sub_title);
    }

    public static ViewAigcGeneratingTipsBinding inflate(LayoutInflater inflater) {
        return inflateInternal(inflater, R.layout.view_aigc_generating_tips, null, false, DataBindingUtil.getDefaultComponent());
    }

    public static ViewAigcGeneratingTipsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passes parent and attachToParent through unchanged to inflateInternal, unlike the
        // one-argument form above.
        return inflateInternal(inflater, R.layout.view_aigc_generating_tips, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }
}
