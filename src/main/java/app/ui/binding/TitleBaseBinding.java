/*
 * Abstract binding for the version_info layout that holds a title text and a description text,
 * plus an inflate shortcut that uses the default component.
 */
package app.ui.binding;

import android.view.ViewGroup;
import instagram.video.downloader.story.saver.ig.R;
import androidx.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import app.databinding.flow.BindingBase;
import bindingcore.BindingComponent;

public abstract class TitleBaseBinding extends BindingBase {
    public static final int defaultFlags = 0;
    public final TextView descView;
    public final AppCompatTextView titleView;
    /** The title view under its layout id (version_info), as the settings adapter reads it. */
    public final AppCompatTextView tvNewVersionTips;

    public TitleBaseBinding(BindingComponent component, View root, AppCompatTextView titleView, TextView descView) {
        super(root, 0, component);
        this.titleView = titleView;
        this.descView = descView;
        // This is the same object as titleView, not a separate view, so text set through either
        // field lands on one TextView.
        this.tvNewVersionTips = titleView;
    }

    /**
     * Passes parent and attachToParent straight to inflateInternal with R.layout.version_info.
     */
    public static TitleBaseBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return inflateInternal(inflater, R.layout.version_info, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }
}
