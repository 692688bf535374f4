/*
 * Holds a row LinearLayout, a title TextView and a plain View called dividerView, assigned from
 * llRoot, tvTitle and view after DEFAULT_FLAGS goes to BindingBase.
 */
package app.ui.binding;

import android.view.ViewGroup;
import instagram.video.downloader.story.saver.ig.R;
import androidx.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.databinding.flow.BindingBase;
import app.databinding.flow.DataBindingComponent;

public abstract class TitledRowBinding extends BindingBase {

    public static final int DEFAULT_FLAGS = 0;
    public final LinearLayout rowLayout;
    public final TextView titleText;
    public final View dividerView;

    public TitledRowBinding(DataBindingComponent bindingComponent, View root, LinearLayout llRoot, TextView tvTitle, View view) {
        super(root, DEFAULT_FLAGS, bindingComponent);
        this.rowLayout = llRoot;
        this.titleText = tvTitle;
        this.dividerView = view;
    }

    /**
     * Inflates R.layout.red_dot through inflateInternal with DataBindingUtil's default component;
     * parent and attachToParent pass straight through.
     */
    public static TitledRowBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return inflateInternal(inflater, R.layout.red_dot, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }
}
