/*
 * Abstract binding that keeps one ComposeView beside the root view and passes the root, a fixed 0
 * and the component to BindingBase; ComposeBinding is the concrete subclass.
 */
package app.ui.binding;

import android.view.View;

import androidx.compose.ui.platform.ComposeView;

import app.databinding.flow.BindingBase;
import bindingcore.BindingComponent;

public abstract class ComposeBaseBinding2 extends BindingBase {
    public static final int defaultFlags = 0;
    public final ComposeView composeView;

    public ComposeBaseBinding2(BindingComponent component, View root, ComposeView composeView) {
        super(root, 0, component);
        this.composeView = composeView;
    }
}
