/*
 * A binding with no child views. It keeps only the root, tagged through setRootTag. It has no
 * variables, so it never has pending work. Its inflate passes the caller's parent and attach flag
 * through.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import app.databinding.flow.BindingBase;
import app.databinding.flow.DataBindingComponent;
import instagram.video.downloader.story.saver.ig.R;

/**
 * Binding of R.layout.layout_cta_line_item, the divider row of the settings list; its root is
 * the line itself.
 */
public class LayoutCtaLineItemBinding extends BindingBase {

    public LayoutCtaLineItemBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        setRootTag(root);
    }

    /** The layout has no variables or expressions, so there is never anything to bind. */
    @Override
    protected void executeBindings() {
    }

    @Override
    public boolean hasPendingBindings() {
        // Always false, to match the empty executeBindings, which never has anything to apply.
        return false;
    }

    @Override
    public void invalidateAll() {
        requestRebind();
    }

    /**
     * Unlike the detached inflates elsewhere, this one passes the caller's parent and
     * attachToParent through unchanged.
     */
    public static LayoutCtaLineItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return inflateInternal(inflater, R.layout.layout_cta_line_item, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }
}
