/*
 * Abstract binding that exposes a single ScreenValbeFenView as valbeFenView. The constructor
 * stores the passed view and hands root and component to BindingBase.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import app.databinding.flow.BindingBase;

import selnevia.instagram.video.downloader.photo.advert.view.ScreenValbeFenView;

public abstract class ValbeFenBinding extends BindingBase {

    public final ScreenValbeFenView valbeFenView;

    public ValbeFenBinding(DataBindingComponent bindingComponent, View root,
                           ScreenValbeFenView valbeFenView) {
        super(root, 0, bindingComponent);
        this.valbeFenView = valbeFenView;
    }

}
