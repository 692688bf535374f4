/*
 * Abstract binding for R.layout.confirm_dialog3 that keeps the close image and confirm text view
 * and offers a static inflate helper.
 */
package app.ui.binding;

import instagram.video.downloader.story.saver.ig.R;
import androidx.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;

import app.databinding.flow.DataBindingComponent;
import app.databinding.flow.BindingBase;

public abstract class ConfirmDialogBinding3 extends BindingBase {

    /**
     * Constant index the constructor hands to BindingBase.
     */
    public static final int bindingIndex = 0;

    @NonNull
    public final AppCompatImageView closeButton;

    @NonNull
    public final TextView confirmButton;

    public ConfirmDialogBinding3(@NonNull DataBindingComponent _bindingComponent, @NonNull View root, @NonNull AppCompatImageView ivClose, @NonNull TextView tvConfirm) {
        super(root, bindingIndex, _bindingComponent);
        this.closeButton = ivClose;
        this.confirmButton = tvConfirm;
    }

    public static ConfirmDialogBinding3 inflate(LayoutInflater inflater) {
        // Inflates with a null parent and attachToParent false, using DataBindingUtil's default
        // component, so the returned binding's root is not added to any parent here.
        return inflateInternal(inflater, R.layout.confirm_dialog3, null, false, DataBindingUtil.getDefaultComponent());
    }
}
