/*
 * Holds a container view, a thumbnail image and a title text for a thumbnail layout. The
 * constructor stores them and passes the root, 0 and the DataBindingComponent to BindingBase.
 */
package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import app.databinding.flow.BindingBase;
import app.databinding.flow.DataBindingComponent;

public abstract class ThumbnailBindingBase extends BindingBase {
    public static final int sBindingVersion;
    /**
     * Typed as plain View, so callers that need a layout-specific API must cast it.
     */
    public final View container;
    public final AppCompatImageView ivThumbnail;
    public final AppCompatTextView tvTitle;

    public ThumbnailBindingBase(DataBindingComponent dataBindingComponent, final View view, final View container, final AppCompatImageView ivThumbnail, final AppCompatTextView tvTitle) {
        super(view, 0, dataBindingComponent);
        this.container = container;
        this.ivThumbnail = ivThumbnail;
        this.tvTitle = tvTitle;
    }

    static {
        sBindingVersion = 0;
    }
}
