/*
 * Exposes the sort dialog's two sort item views and its cancel and confirm texts as fields. It
 * also inflates R.layout.sort_dialog into a binding with the default DataBindingComponent.
 */
package app.ui.binding;

import instagram.video.downloader.story.saver.ig.R;
import androidx.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import app.databinding.flow.BindingBase;
import app.databinding.flow.DataBindingComponent;
import selnevia.instagram.video.downloader.photo.view.view.DownloadSortItemView;

public abstract class SortDialogBindingBase extends BindingBase {
    public static final int sBindingVersion;
    public final DownloadSortItemView sortSizeItem;
    public final DownloadSortItemView sortTimeItem;
    public final AppCompatTextView tvCancel;
    public final AppCompatTextView tvConfirm;

    /**
     * sortSizeItem comes before sortTimeItem here, the reverse of their index order in
     * SortDialogBindingImpl, where sortTimeItem is 3 and sortSizeItem is 4.
     */
    public SortDialogBindingBase(DataBindingComponent dataBindingComponent, final View view, final DownloadSortItemView sortSizeItem, final DownloadSortItemView sortTimeItem, final AppCompatTextView tvCancel, final AppCompatTextView tvConfirm) {
        super(view, 0, dataBindingComponent);
        this.sortSizeItem = sortSizeItem;
        this.sortTimeItem = sortTimeItem;
        this.tvCancel = tvCancel;
        this.tvConfirm = tvConfirm;
    }

    static {
        sBindingVersion = 0;
    }

    /**
     * Takes no parent and never attaches, unlike HomeBindingBase.inflate, so the caller decides
     * where the root view goes.
     */
    public static SortDialogBindingBase inflate(LayoutInflater inflater) {
        return inflateInternal(inflater, R.layout.sort_dialog, null, false, DataBindingUtil.getDefaultComponent());
    }
}
