/*
 * Abstract base holding the name TextView of the name layout, with a static inflate helper that
 * builds the binding from R.layout.name.
 */
package app.ui.binding;

import android.view.ViewGroup;
import instagram.video.downloader.story.saver.ig.R;
import androidx.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import app.databinding.flow.BindingBase;
import app.databinding.flow.DataBindingComponent;

public abstract class NameBaseBinding extends BindingBase {
    public final TextView nameView;

    public NameBaseBinding(DataBindingComponent bindingComponent, View root, TextView nameView) {
        super(root, DEFAULT_FLAGS, bindingComponent);
        this.nameView = nameView;
    }

    public static final int DEFAULT_FLAGS = 0;

    public static NameBaseBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passes parent and attachToParent straight through, with DataBindingUtil's default
        // component.
        return inflateInternal(inflater, R.layout.name, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }
}
