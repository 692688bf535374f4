/*
 * Abstract base for a title bar binding: it holds the back icon, a divider and the title TextView,
 * plus a titleText value that subclasses set through setTitleText and apply when bindings run.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import app.databinding.flow.BindingBase;
import app.databinding.flow.DataBindingComponent;

public abstract class TitleBarBaseBinding extends BindingBase {
    public final AppCompatImageView backButton;
    public final View divider;
    /**
     * Not final and not set by the constructor, so it stays null until setTitleText is called.
     */
    public String titleText;
    public final TextView titleView;

    public abstract void setTitleText(String str);

    public TitleBarBaseBinding(DataBindingComponent bindingComponent, View root, AppCompatImageView backButton, View divider, TextView titleView) {
        super(root, 0, bindingComponent);
        this.backButton = backButton;
        this.divider = divider;
        this.titleView = titleView;
    }
}
