/*
 * Binds the exit dialog layout on top of ScreenAdBaseBinding, which receives the shared ad and
 * dialog views. This subclass then adds three views found by id under the root, after the base
 * constructor has run. inflate always uses the default data binding component, with no parent and
 * no attach, so the caller must add the root to its dialog or window itself.
 */
package instagram.video.downloader.story.saver.ig.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import app.databinding.flow.BindingBase;
import app.databinding.flow.DataBindingComponent;
import app.ui.binding.ScreenAdBaseBinding;
import com.synerix.android.basead3.ad.banner.BannerAdContainer;
import instagram.video.downloader.story.saver.ig.R;
import selnevia.instagram.video.downloader.photo.view.view.ScreenFrameLayout;

/**
 * Binding of R.layout.dialog_exit_full, the exit dialog, with the names its layout gives: the back
 * image, and the exit and cancel texts (the same views as the base.s exitView and cancelView).
 */
public abstract class DialogExitFullBinding extends ScreenAdBaseBinding {
    public final AppCompatImageView ivBack;
    public final AppCompatTextView tvCancel;
    public final AppCompatTextView tvExit;

    /**
     * Each new field is whatever findViewById finds under the root: null when the inflated layout
     * has no view with that id.
     */
    public DialogExitFullBinding(DataBindingComponent _bindingComponent, View _root, BannerAdContainer bannerAdContainer, LinearLayout actionLayout, AppCompatImageView iconView, FrameLayout nativeAdContainer, ScreenFrameLayout screenAdLayout, AppCompatTextView cancelView, AppCompatTextView exitView, AppCompatTextView messageView, AppCompatTextView subMessageView, AppCompatTextView titleView) {
        super(_bindingComponent, _root, bannerAdContainer, actionLayout, iconView, nativeAdContainer, screenAdLayout, cancelView, exitView, messageView, subMessageView, titleView);
        this.ivBack = _root.findViewById(R.id.ivBack);
        this.tvCancel = _root.findViewById(R.id.tvCancel);
        this.tvExit = _root.findViewById(R.id.tvExit);
    }

    public static DialogExitFullBinding inflate(LayoutInflater inflater) {
        // With a null parent and attach false, the root's layout params from the XML are not
        // applied, so the host decides the size. inflateInternal is inherited from the base
        // binding.
        return inflateInternal(inflater, R.layout.dialog_exit_full, null, false, DataBindingUtil.getDefaultComponent());
    }
}
