/*
 * A subclass of DownloadPromptBaseBinding. The constructor hands the views on to the base, then
 * looks up ivClose and ivTop again by id under the root. inflate builds an instance through the
 * base's inflateInternal with no parent and the default component.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import app.databinding.flow.BindingBase;
import app.databinding.flow.DataBindingComponent;
import app.ui.binding.DownloadPromptBaseBinding;
import instagram.video.downloader.story.saver.ig.R;

/**
 * Binding of R.layout.dialog_download_guide under its layout's names: ivClose is the base's close
 * image and ivTop its top image.
 */
public abstract class DialogDownloadGuideBinding extends DownloadPromptBaseBinding {
    public final AppCompatImageView ivClose;
    public final ImageView ivTop;

    public DialogDownloadGuideBinding(DataBindingComponent bindingComponent, View root, AppCompatImageView close, ImageView logo, LinearLayout linearLayout) {
        super(bindingComponent, root, close, logo, linearLayout);
        // findViewById returns null when the layout has no view with that id, so these fields can
        // be null.
        this.ivClose = root.findViewById(R.id.ivClose);
        this.ivTop = root.findViewById(R.id.ivTop);
    }

    public static DialogDownloadGuideBinding inflate(LayoutInflater inflater) {
        return inflateInternal(inflater, R.layout.dialog_download_guide, null, false, DataBindingUtil.getDefaultComponent());
    }
}
