/*
 * Holds a single frame layout, received as flContainer, in containerFrame, after passing the root
 * view with flags 0 to BindingBase.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import app.databinding.flow.BindingBase;
import app.databinding.flow.DataBindingComponent;

public abstract class ContainerBinding2 extends BindingBase {

    public final FrameLayout containerFrame;

    public ContainerBinding2(DataBindingComponent bindingComponent, View root, FrameLayout flContainer) {
        super(root, 0, bindingComponent);
        this.containerFrame = flContainer;
    }
}
