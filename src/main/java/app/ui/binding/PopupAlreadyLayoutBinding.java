/*
 * Exposes the single text view of the popup layout. Its inflate passes no parent, so the popup
 * code must attach the root itself. There are no variables, so nothing is ever pending.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import app.databinding.flow.BindingBase;
import app.databinding.flow.DataBindingComponent;
import instagram.video.downloader.story.saver.ig.R;

/**
 * Binding of R.layout.popup_already_layout, the "already downloaded" popup with its one text.
 */
public class PopupAlreadyLayoutBinding extends BindingBase {
    public final AppCompatTextView popupContent;

    /**
     * Finds popupContent by id. It is null if the layout lacks that id, and stays so because the
     * field is final.
     */
    public PopupAlreadyLayoutBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        this.popupContent = root.findViewById(R.id.popupContent);
        setRootTag(root);
    }

    /** The layout has no variables or expressions, so there is never anything to bind. */
    @Override
    protected void executeBindings() {
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    public void invalidateAll() {
        requestRebind();
    }

    /**
     * No parent and attach false: the root comes back detached for the popup to host.
     */
    public static PopupAlreadyLayoutBinding inflate(LayoutInflater inflater) {
        return inflateInternal(inflater, R.layout.popup_already_layout, null, false, DataBindingUtil.getDefaultComponent());
    }
}
