/*
 * Adds two fields on top of the permission base binding. These fields are found by id in the root
 * rather than taken from the constructor arguments, which go only to the base. Inflation passes no
 * parent, so the root starts detached.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import app.databinding.flow.BindingBase;
import app.databinding.flow.DataBindingComponent;
import instagram.video.downloader.story.saver.ig.R;

/**
 * Binding of R.layout.dialog_system_permission under its layout's names: ivClose is the close image
 * and tvAllow the allow text of the base.
 */
public abstract class DialogSystemPermissionBinding extends PermissionBaseBinding {
    public final AppCompatImageView ivClose;
    public final TextView tvAllow;

    /**
     * ivClose and tvAllow are separate findViewById results, not the close and allowText
     * arguments. If the layout lacks either id, that field is null even when the argument was not.
     */
    public DialogSystemPermissionBinding(DataBindingComponent bindingComponent, View root, AppCompatImageView close, TextView allowText) {
        super(bindingComponent, root, close, allowText);
        this.ivClose = root.findViewById(R.id.ivClose);
        this.tvAllow = root.findViewById(R.id.tvAllow);
    }

    public static DialogSystemPermissionBinding inflate(LayoutInflater inflater) {
        return inflateInternal(inflater, R.layout.dialog_system_permission, null, false, DataBindingUtil.getDefaultComponent());
    }
}
