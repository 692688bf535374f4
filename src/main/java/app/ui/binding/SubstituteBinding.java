/*
 * Holds a SubstituteView and an androidx ViewStubProxy named itemHolder as public final fields,
 * which the constructor sets after passing the root and DEFAULT_FLAGS to BindingBase. A view
 * behind the proxy becomes available only once its stub has been inflated.
 */
package app.ui.binding;

import android.view.View;

import app.databinding.flow.BindingBase;
import app.databinding.flow.DataBindingComponent;
import androidx.databinding.ViewStubProxy;

import selnevia.instagram.video.downloader.photo.view.view.SubstituteView;

public abstract class SubstituteBinding extends BindingBase {

    public static final int DEFAULT_FLAGS = 0;
    public final SubstituteView substituteView;
    public final ViewStubProxy itemHolder;

    public SubstituteBinding(DataBindingComponent bindingComponent, View root, SubstituteView substituteView, ViewStubProxy itemHolder) {
        super(root, DEFAULT_FLAGS, bindingComponent);
        this.substituteView = substituteView;
        this.itemHolder = itemHolder;
    }
}
