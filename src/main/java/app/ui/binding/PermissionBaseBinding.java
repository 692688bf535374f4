/*
 * Abstract base holding the close icon and the allow text of a permission dialog, each stored once
 * from the constructor.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import app.databinding.flow.BindingBase;
import app.databinding.flow.DataBindingComponent;

public abstract class PermissionBaseBinding extends BindingBase {
    public final TextView allowText;
    public final AppCompatImageView close;

    public PermissionBaseBinding(DataBindingComponent bindingComponent, View root, AppCompatImageView close, TextView allowText) {
        // Passes DEFAULT_FLAGS, which is 0, as BindingBase's second argument.
        super(root, DEFAULT_FLAGS, bindingComponent);
        this.close = close;
        this.allowText = allowText;
    }

    public static final int DEFAULT_FLAGS = 0;
}
