/*
 * Holds direct references to the views of an action sheet so callers reach them as fields instead
 * of looking each one up. The constructor stores the views it is given. It passes the root view, 0
 * and the DataBindingComponent to BindingBase. It resolves tvConfirm itself from the root view.
 * The subclass supplies all binding logic, and this class only owns the view references.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.imageview.ShapeableImageView;

import app.databinding.flow.BindingBase;
import app.databinding.flow.DataBindingComponent;

public abstract class ActionSheetBindingBase extends BindingBase
{
    public static final int sBindingVersion;
    public final ConstraintLayout rootLayout;
    public final ShapeableImageView ivAvatar;
    public final AppCompatImageView ivClose;
    public final RecyclerView rvMain;
    public final AppCompatTextView tvUsername;
    public final TextView tvCaption;
    public final TextView tvDownloadLabel;
    public final AppCompatTextView tvOperation;
    public final AppCompatTextView tvDeleteDesc;
    public final View viewDivider;
    /** The delete button under the list (id tvConfirm). */
    public final AppCompatTextView tvConfirm;

    public ActionSheetBindingBase(DataBindingComponent dataBindingComponent, final View view, final ConstraintLayout rootLayout, final ShapeableImageView ivAvatar, final AppCompatImageView ivClose, final RecyclerView rvMain, final AppCompatTextView tvUsername, final TextView tvCaption, final TextView tvDownloadLabel, final AppCompatTextView tvOperation, final AppCompatTextView tvDeleteDesc, final View viewDivider) {
        super(view, 0, dataBindingComponent);
        this.rootLayout = rootLayout;
        this.ivAvatar = ivAvatar;
        this.ivClose = ivClose;
        this.rvMain = rvMain;
        this.tvUsername = tvUsername;
        this.tvCaption = tvCaption;
        this.tvDownloadLabel = tvDownloadLabel;
        this.tvOperation = tvOperation;
        this.tvDeleteDesc = tvDeleteDesc;
        this.viewDivider = viewDivider;
        // Unlike the other views, tvConfirm is not a constructor argument. findViewById searches
        // the root's view hierarchy, so this field is null when the inflated layout holds no view
        // with that id.
        this.tvConfirm = view.findViewById(instagram.video.downloader.story.saver.ig.R.id.tvConfirm);
    }

    static {
        sBindingVersion = 0;
    }
}
