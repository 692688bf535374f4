package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.compose.ui.platform.ComposeView;
import androidx.databinding.DataBinderMapperImpl;

import instagram.video.downloader.story.saver.ig.R;

import app.databinding.flow.DataBindingComponent;
import app.databinding.flow.f_2;
import app.databinding.flow.BindingBase;

public abstract class ComposeLayoutBinding extends BindingBase {

    public final ComposeView composeView;

    public ComposeLayoutBinding(DataBindingComponent bindingComponent, View root, ComposeView composeView) {
        super(root, 0, bindingComponent);
        this.composeView = composeView;
    }

    /**
     * The result is cast without a check. If the layout maps to a binding of another type, this
     * throws ClassCastException.
     */
    public static ComposeLayoutBinding inflate(LayoutInflater inflater) {
        // reads the shared binder mapper before inflating
        DataBinderMapperImpl mapper = f_2.a;
        BindingBase result = BindingBase.inflateInternal(inflater,
                R.layout.compose_layout,
                null,
                false,
                null);
        return (ComposeLayoutBinding) result;
    }

}
