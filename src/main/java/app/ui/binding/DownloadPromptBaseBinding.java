/*
 * Abstract base holding three views of a download prompt (a close icon, a logo and a download
 * button row), which a subclass supplies after mapping its layout.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;

import app.databinding.flow.BindingBase;
import app.databinding.flow.DataBindingComponent;

public abstract class DownloadPromptBaseBinding extends BindingBase {
    public final AppCompatImageView close;
    public final LinearLayout downloadButton;
    public final ImageView logo;

    public DownloadPromptBaseBinding(DataBindingComponent bindingComponent, View root,
                                     AppCompatImageView close, ImageView logo, LinearLayout linearLayout) {
        // Passes DEFAULT_FLAGS, which is 0, as BindingBase's second argument.
        super(root, DEFAULT_FLAGS, bindingComponent);
        this.close = close;
        this.logo = logo;
        // The LinearLayout argument becomes downloadButton.
        this.downloadButton = linearLayout;
    }

    public static final int DEFAULT_FLAGS = 0;
}
