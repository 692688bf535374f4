/*
 * Holds typed references to the six views of the confirm dialog layout. The abstract class gets
 * its binding behaviour from a subclass. Inflation goes through the static inflate, which builds
 * the root detached, so the dialog code must set it as its content.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.databinding.DataBindingUtil;
import app.databinding.flow.BindingBase;
import app.databinding.flow.DataBindingComponent;
import instagram.video.downloader.story.saver.ig.R;

/**
 * Binding of R.layout.confirm_dialog4: the link-detected dialog with an image, a title, a
 * description, a confirm button and a cancel text.
 */
public abstract class ConfirmDialogBindingBase extends BindingBase {
    public final ImageView ivImage;
    public final LinearLayout llConfirm;
    public final TextView tvCancel;
    public final TextView tvConfirm;
    public final TextView tvDesc;
    public final TextView tvTitle;

    /**
     * The views come in already found. The final fields fix each one for the binding's life.
     */
    protected ConfirmDialogBindingBase(DataBindingComponent bindingComponent, View root, ImageView ivImage, LinearLayout llConfirm, TextView tvCancel, TextView tvConfirm, TextView tvDesc, TextView tvTitle) {
        super(bindingComponent, root, 0);
        this.ivImage = ivImage;
        this.llConfirm = llConfirm;
        this.tvCancel = tvCancel;
        this.tvConfirm = tvConfirm;
        this.tvDesc = tvDesc;
        this.tvTitle = tvTitle;
    }

    /**
     * Passes no parent and attach false, so the root belongs to no view tree until the caller adds
     * it.
     */
    public static ConfirmDialogBindingBase inflate(LayoutInflater inflater) {
        return inflateInternal(inflater, R.layout.confirm_dialog4, null, false, DataBindingUtil.getDefaultComponent());
    }
}
