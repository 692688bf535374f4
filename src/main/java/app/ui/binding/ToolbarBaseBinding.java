/*
 * Abstract binding for a layout with a root constraint area, four corner images, a label and a
 * divider. Three extra fields point at some of those same views.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.databinding.flow.BindingBase;
import app.databinding.flow.DataBindingComponent;

public abstract class ToolbarBaseBinding extends BindingBase {
    public static final int DEFAULT_INDEX = 0;
    public final ConstraintLayout clRoot;
    public final AppCompatImageView ivTopLeft;
    public final AppCompatImageView ivTopRight;
    public final AppCompatImageView ivBottomLeft;
    public final AppCompatImageView ivBottomRight;
    public final TextView tvLabel;
    public final View viewDivider;
    /** The same views under the names the media select list reads (layout_item_link_select). */
    public final AppCompatImageView ivSelected;
    public final AppCompatImageView ivCompleteLabel;
    public final TextView tvSize;

    public ToolbarBaseBinding(DataBindingComponent dataBindingComponent, View view, ConstraintLayout root, AppCompatImageView topLeft, AppCompatImageView topRight, AppCompatImageView bottomLeft, AppCompatImageView bottomRight, TextView label, View divider) {
        super(view, 0, dataBindingComponent);
        this.clRoot = root;
        this.ivTopLeft = topLeft;
        this.ivTopRight = topRight;
        this.ivBottomLeft = bottomLeft;
        this.ivBottomRight = bottomRight;
        this.tvLabel = label;
        this.viewDivider = divider;
        // ivSelected, ivCompleteLabel and tvSize are the same objects as ivBottomRight, ivTopLeft
        // and tvLabel, so a change made through one name, such as setting visibility on
        // ivSelected, also shows through the other.
        this.ivSelected = bottomRight;
        this.ivCompleteLabel = topLeft;
        this.tvSize = label;
    }
}
