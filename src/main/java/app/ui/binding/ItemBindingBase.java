/*
 * Base for a binding that shows a WebLinkViewModel through the included title bar binding held in
 * itemViewModel. It passes 2 to BindingBase where the other bases here pass 0, and it leaves
 * setViewModel to the subclass.
 */
package app.ui.binding;

import android.view.View;

import app.web.browser.WebLinkViewModel;
import app.databinding.flow.BindingBase;
import app.databinding.flow.DataBindingComponent;

public abstract class ItemBindingBase extends BindingBase {
    public WebLinkViewModel item;
    public final TitleBarBaseBinding itemViewModel;

    public ItemBindingBase(DataBindingComponent dataBindingComponent, final View view, final TitleBarBaseBinding itemViewModel) {
        super(view, 2, dataBindingComponent);
        this.itemViewModel = itemViewModel;
    }

    public abstract void setViewModel(WebLinkViewModel p0);
}
