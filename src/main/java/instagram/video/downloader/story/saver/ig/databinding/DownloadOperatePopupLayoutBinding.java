/*
 * Binds the history options popup layout on top of SortBaseBinding, which receives the left and
 * right layouts. The sort and multi-select rows are then found by id under the root. inflate has
 * no parent and does not attach, so the popup that shows the root must add it.
 */
package instagram.video.downloader.story.saver.ig.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import app.databinding.flow.BindingBase;
import app.databinding.flow.DataBindingComponent;
import app.ui.binding.SortBaseBinding;
import instagram.video.downloader.story.saver.ig.R;

/**
 * Binding of R.layout.download_operate_popup_layout, the history options popup: clSort is the sort row
 * and clMultiSelect the multi-select row.
 */
public abstract class DownloadOperatePopupLayoutBinding extends SortBaseBinding {
    public final ConstraintLayout clSort;
    public final ConstraintLayout clMultiSelect;

    public DownloadOperatePopupLayoutBinding(DataBindingComponent _bindingComponent, View _root, ConstraintLayout leftLayout, ConstraintLayout rightLayout) {
        super(_bindingComponent, _root, leftLayout, rightLayout);
        // Each row is null when the inflated layout has no view with that id.
        this.clSort = _root.findViewById(R.id.clSort);
        this.clMultiSelect = _root.findViewById(R.id.clMultiSelect);
    }

    /**
     * Uses the default data binding component, like the other bindings' inflate.
     */
    public static DownloadOperatePopupLayoutBinding inflate(LayoutInflater inflater) {
        return inflateInternal(inflater, R.layout.download_operate_popup_layout, null, false, DataBindingUtil.getDefaultComponent());
    }
}
