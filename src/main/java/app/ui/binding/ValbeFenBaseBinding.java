/*
 * Abstract base holding the six views of a valbeFen screen: the ScreenValbeFenView itself, an
 * icon, a ContentLoadingProgressBar, and title, description and action texts. Each view is set
 * once from the constructor into a final field, while BindingBase receives the root, 0 and the
 * component.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.widget.ContentLoadingProgressBar;

import app.databinding.flow.BindingBase;
import app.databinding.flow.DataBindingComponent;

import selnevia.instagram.video.downloader.photo.advert.view.ScreenValbeFenView;

public abstract class ValbeFenBaseBinding extends BindingBase {
    public final ScreenValbeFenView valbeFenView;
    public final ImageView iconView;
    /**
     * As a ContentLoadingProgressBar, its show and hide calls are delayed or held to a minimum
     * visible time rather than applied at once.
     */
    public final ContentLoadingProgressBar progressBar;
    public final TextView titleView;
    public final TextView descView;
    public final TextView actionView;

    public ValbeFenBaseBinding(DataBindingComponent bindingComponent, View root, ScreenValbeFenView valbeFenView, ImageView iconView, ContentLoadingProgressBar progressBar, TextView titleView, TextView descView, TextView actionView) {
        super(root, 0, bindingComponent);
        this.valbeFenView = valbeFenView;
        this.iconView = iconView;
        this.progressBar = progressBar;
        this.titleView = titleView;
        this.descView = descView;
        this.actionView = actionView;
    }
}
