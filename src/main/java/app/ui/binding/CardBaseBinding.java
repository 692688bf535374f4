/*
 * Abstract binding that keeps one CardView beside the root view and passes the root, a fixed 0 and
 * the component to BindingBase; subclasses supply the card.
 */
package app.ui.binding;

import android.view.View;

import androidx.cardview.widget.CardView;

import app.databinding.flow.BindingBase;
import bindingcore.BindingComponent;

public abstract class CardBaseBinding extends BindingBase {
    public static final int defaultFlags = 0;
    public final CardView cardView;

    public CardBaseBinding(BindingComponent component, View root, CardView cardView) {
        super(root, 0, component);
        this.cardView = cardView;
    }
}
