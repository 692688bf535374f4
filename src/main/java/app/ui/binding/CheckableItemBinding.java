/*
 * Abstract binding that stores a checkbox, a ConstraintLayout and two text views as public final
 * fields after passing the root, a fixed index and the component to BindingBase.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.databinding.flow.DataBindingComponent;
import app.databinding.flow.BindingBase;

public abstract class CheckableItemBinding extends BindingBase {
    /**
     * Constant index handed to BindingBase, so every instance uses 0.
     */
    public static final int bindingIndex = 0;

    public final AppCompatCheckBox checkBox;
    public final ConstraintLayout clDeleteFile;
    public final AppCompatTextView tvCancel;
    public final AppCompatTextView tvDelete;

    /**
     * tvCancel (titleText) and tvDelete (subtitleText) share a type, so swapping their arguments compiles without error.
     */
    public CheckableItemBinding(@NonNull DataBindingComponent _bindingComponent, @NonNull View root, @NonNull AppCompatCheckBox checkBox, @NonNull ConstraintLayout container, @NonNull AppCompatTextView titleText, @NonNull AppCompatTextView subtitleText) {
        super(root, bindingIndex, _bindingComponent);
        this.checkBox = checkBox;
        // The container parameter is stored under the field name clDeleteFile.
        this.clDeleteFile = container;
        this.tvCancel = titleText;
        this.tvDelete = subtitleText;
    }
}
