/*
 * Abstract binding for the confirm dialog layout that holds two images and a LinearLayout, with an
 * inflate shortcut. ConfirmDialogBinding supplies the slots for these fields.
 */
package app.ui.binding;

import instagram.video.downloader.story.saver.ig.R;
import androidx.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import app.databinding.flow.BindingBase;
import bindingcore.BindingComponent;

public abstract class ImageDialogBaseBinding extends BindingBase {
    public static final int defaultFlags = 0;
    public final LinearLayout contentLayout;
    public final ImageView firstImage;
    public final ImageView secondImage;

    public ImageDialogBaseBinding(BindingComponent component, View root, ImageView firstImage, ImageView secondImage, LinearLayout contentLayout) {
        super(root, 0, component);
        this.firstImage = firstImage;
        this.secondImage = secondImage;
        this.contentLayout = contentLayout;
    }

    /**
     * Inflates confirm_dialog with no parent, attachToParent false and the default component, so
     * the root comes back unattached to any view.
     */
    public static ImageDialogBaseBinding inflate(LayoutInflater inflater) {
        return inflateInternal(inflater, R.layout.confirm_dialog, null, false, DataBindingUtil.getDefaultComponent());
    }
}
