/*
 * Abstract binding for an edit dialog layout that holds one action button, two text inputs and a
 * ContentLoadingProgressBar. It passes the root, a fixed 0 and the component to BindingBase; the
 * constructor only stores the four views in the order given.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.core.widget.ContentLoadingProgressBar;

import app.databinding.flow.BindingBase;
import bindingcore.BindingComponent;

public abstract class EditDialogBaseBinding extends BindingBase {
    public final Button actionButton;
    public final EditText inputFirst;
    public final EditText inputSecond;
    public final ContentLoadingProgressBar progressBar;

    public EditDialogBaseBinding(BindingComponent component, View root, Button actionButton, EditText inputFirst, EditText inputSecond, ContentLoadingProgressBar progressBar) {
        super(root, 0, component);
        this.actionButton = actionButton;
        this.inputFirst = inputFirst;
        this.inputSecond = inputSecond;
        this.progressBar = progressBar;
    }
}
