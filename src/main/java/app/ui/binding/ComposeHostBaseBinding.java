/*
 * Base binding for a layout whose only exposed child is a ComposeView; the subclass passes that
 * view in, and the root view and component go to BindingBase.
 */
package app.ui.binding;

import android.view.View;

import androidx.compose.ui.platform.ComposeView;

import app.databinding.flow.BindingBase;
import app.databinding.flow.DataBindingComponent;

public abstract class ComposeHostBaseBinding extends BindingBase {
    public final ComposeView composeView;

    public ComposeHostBaseBinding(DataBindingComponent dataBindingComponent, View view, ComposeView compose) {
        super(view, 0, dataBindingComponent);
        this.composeView = compose;
    }
}
