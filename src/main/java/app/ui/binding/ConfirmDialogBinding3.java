package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;

import app.databinding.flow.e_2;
import app.databinding.flow.i_2;

/**
 * Exposes only the close image and the confirm text. The binding index passed up is always 0.
 */
public abstract class ConfirmDialogBinding3 extends i_2 {

    public static final int bindingIndex = 0;

    @NonNull
    public final AppCompatImageView closeButton;

    @NonNull
    public final TextView confirmButton;

    /**
     * The close image comes before the confirm text. Subclasses pass views in this order.
     */
    public ConfirmDialogBinding3(@NonNull e_2 _bindingComponent, @NonNull View root, @NonNull AppCompatImageView ivClose, @NonNull TextView tvConfirm) {
        super(root, bindingIndex, _bindingComponent);
        this.closeButton = ivClose;
        this.confirmButton = tvConfirm;
    }
}
