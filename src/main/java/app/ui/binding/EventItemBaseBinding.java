/*
 * Abstract binding for event item layouts that stores an image and two texts. It also offers an
 * inflate shortcut for the event_banner layout that uses the default binding component.
 */
package app.ui.binding;

import android.view.ViewGroup;
import instagram.video.downloader.story.saver.ig.R;
import androidx.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import app.databinding.flow.BindingBase;
import bindingcore.BindingComponent;

public abstract class EventItemBaseBinding extends BindingBase {
    public static final int defaultFlags = 0;
    public final AppCompatImageView iconView;
    public final TextView titleView;
    public final TextView descView;

    public EventItemBaseBinding(BindingComponent component, View root, AppCompatImageView iconView, TextView titleView, TextView descView) {
        super(root, 0, component);
        this.iconView = iconView;
        this.titleView = titleView;
        this.descView = descView;
    }

    /**
     * Passes parent and attachToParent straight to inflateInternal with R.layout.event_banner; the
     * result is typed as this base class.
     */
    public static EventItemBaseBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return inflateInternal(inflater, R.layout.event_banner, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }
}
