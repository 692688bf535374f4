/*
 * Base binding for the compose_layout layout that exposes its ComposeView. inflate creates the
 * layout through inflateInternal and casts the result to this type.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.compose.ui.platform.ComposeView;
import androidx.databinding.DataBindingUtil;

import instagram.video.downloader.story.saver.ig.R;

import app.databinding.flow.DataBindingComponent;
import app.databinding.flow.BindingBase;

public abstract class ComposeLayoutBinding extends BindingBase {

    public final ComposeView composeView;

    public ComposeLayoutBinding(DataBindingComponent bindingComponent, View root, ComposeView composeView) {
        super(root, 0, bindingComponent);
        this.composeView = composeView;
    }

    /**
     * Inflates with no parent and without attaching, so the caller must add the returned root to a
     * hierarchy itself. The cast throws ClassCastException if inflateInternal returns another
     * binding type.
     */
    public static ComposeLayoutBinding inflate(LayoutInflater inflater) {
        // the default component, as DataBindingUtil.inflate passes it
        androidx.databinding.DataBindingComponent component = DataBindingUtil.getDefaultComponent();
        BindingBase result = BindingBase.inflateInternal(inflater,
                R.layout.compose_layout,
                null,
                false,
                component);
        return (ComposeLayoutBinding) result;
    }

}
