/*
 * Holds a container LinearLayout and a RecyclerView as public fields, which the constructor
 * assigns after passing DEFAULT_FLAGS to BindingBase. Callers build an instance through the static
 * inflate method.
 */
package app.ui.binding;

import android.view.ViewGroup;
import instagram.video.downloader.story.saver.ig.R;
import androidx.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding.flow.BindingBase;
import app.databinding.flow.DataBindingComponent;

public abstract class RecyclerListBinding extends BindingBase {

    public static final int DEFAULT_FLAGS = 0;
    public final LinearLayout containerLayout;
    public final RecyclerView recyclerView;

    public RecyclerListBinding(DataBindingComponent bindingComponent, View root, LinearLayout llContainer, RecyclerView recyclerView) {
        super(root, DEFAULT_FLAGS, bindingComponent);
        this.containerLayout = llContainer;
        this.recyclerView = recyclerView;
    }

    /**
     * Inflates R.layout.speed_list, passing parent and attachToParent straight through to
     * inflateInternal together with DataBindingUtil's default component.
     */
    public static RecyclerListBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return inflateInternal(inflater, R.layout.speed_list, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }
}
