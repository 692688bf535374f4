package app.ui.binding;

import android.view.View;

import app.databinding.flow.e_2;
import app.databinding.flow.i_2;

import selnevia.instagram.video.downloader.photo.advert.view.ScreenValbeFenView;

/**
 * Abstract, so only a subclass can be built. It stores the single ad view from its layout.
 */
public abstract class ValbeFenBinding extends i_2 {

    public final ScreenValbeFenView valbeFenView;

    public ValbeFenBinding(e_2 bindingComponent, View root,
                           ScreenValbeFenView valbeFenView) {
        super(root, 0, bindingComponent);
        this.valbeFenView = valbeFenView;
    }

}
