/*
 * Base binding for the confirm dialog layout that keeps the title, content, confirm and cancel
 * text views as final fields. Its static inflate builds the binding from R.layout.confirm_dialog2
 * with the default component.
 */
package app.ui.binding;

import android.view.ViewGroup;
import instagram.video.downloader.story.saver.ig.R;
import androidx.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import app.databinding.flow.BindingBase;
import app.databinding.flow.DataBindingComponent;

public abstract class ConfirmDialogBaseBinding extends BindingBase {
    public static final int DEFAULT_INDEX = 0;
    public final TextView tvCancel;
    public final TextView tvConfirm;
    public final TextView tvContent;
    public final TextView tvTitle;

    public ConfirmDialogBaseBinding(DataBindingComponent dataBindingComponent, View view, TextView cancel, TextView confirm, TextView content, TextView title) {
        super(view, 0, dataBindingComponent);
        this.tvCancel = cancel;
        this.tvConfirm = confirm;
        this.tvContent = content;
        this.tvTitle = title;
    }

    /**
     * Passes the caller's parent and attach flag through unchanged. It uses DataBindingUtil's
     * default component, so binding adapters come from the app-wide setting rather than from a
     * per-call component.
     */
    public static ConfirmDialogBaseBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return inflateInternal(inflater, R.layout.confirm_dialog2, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }
}
