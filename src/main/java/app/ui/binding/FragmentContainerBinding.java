/*
 * Abstract binding that exposes a layout's FragmentContainerView as a public field. The
 * constructor stores the passed view and hands root and component to BindingBase.
 */
package app.ui.binding;

import android.view.View;

import androidx.fragment.app.FragmentContainerView;

import app.databinding.flow.DataBindingComponent;
import app.databinding.flow.BindingBase;

public abstract class FragmentContainerBinding extends BindingBase {

    public final FragmentContainerView fragmentContainer;

    public FragmentContainerBinding(DataBindingComponent bindingComponent, View root,
                                    FragmentContainerView fragmentContainer) {
        super(root, 0, bindingComponent);
        this.fragmentContainer = fragmentContainer;
    }

}
