/*
 * Implements the image span's accessibility click callback and carries four values captured at
 * construction: a Div2View, its BindingContext, a TextView and a list of actions.
 */
package spans.accessibility;

import android.widget.TextView;

import com.yandex.div.core.view2.BindingContext;
import com.yandex.div.core.view2.Div2View;
import com.yandex.div.core.view2.spannable.ImageSpan;

import java.util.List;

public final class SpanAccessibilityAction implements ImageSpan.OnAccessibilityClickAction {
    public final BindingContext bindingContext;
    /**
     * A raw List, so this class fixes no element type for the actions.
     */
    public final List actions;
    public final Div2View div2View;
    public final TextView textView;

    public SpanAccessibilityAction(Div2View div2View, BindingContext bindingContext, TextView textView, List list) {
        this.div2View = div2View;
        this.bindingContext = bindingContext;
        this.textView = textView;
        this.actions = list;
    }
}
