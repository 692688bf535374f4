/*
 * Abstract base that passes a view, an integer and an object straight to BindingBase and adds no
 * fields.
 */
package app.ui.binding;

import android.view.View;

import app.databinding.flow.BindingBase;

public abstract class GenerateStatusBaseBinding extends BindingBase {
    public GenerateStatusBaseBinding(View view, int i, Object obj) {
        super(view, i, obj);
    }
}
