/*
 * Abstract binding holding nine views of one layout as public final fields, set once in the
 * constructor: a CardView, a ConstraintLayout, four image views and three text views.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.databinding.flow.DataBindingComponent;
import app.databinding.flow.BindingBase;

public abstract class NotificationBinding extends BindingBase {

    /**
     * Constant index the constructor passes to BindingBase.
     */
    public static final int bindingIndex = 0;

    public final CardView cardRoot;
    public final ConstraintLayout contentLayout;
    public final ImageView notificationBg;
    public final ImageView notificationIcon;
    public final ImageView closeIcon;
    public final ImageView actionBg;
    public final AppCompatTextView actionText;
    public final AppCompatTextView titleText;
    public final AppCompatTextView contentText;

    /**
     * Four ImageView parameters and then three AppCompatTextView parameters come in a row, so
     * swaps within either run compile; callers must keep this order.
     */
    public NotificationBinding(@NonNull DataBindingComponent _bindingComponent, @NonNull View root, @NonNull CardView cardRoot, @NonNull ConstraintLayout contentLayout, @NonNull ImageView notificationBg, @NonNull ImageView notificationIcon, @NonNull ImageView closeIcon, @NonNull ImageView actionBg, @NonNull AppCompatTextView actionText, @NonNull AppCompatTextView titleText, @NonNull AppCompatTextView contentText) {
        super(root, bindingIndex, _bindingComponent);
        this.cardRoot = cardRoot;
        this.contentLayout = contentLayout;
        this.notificationBg = notificationBg;
        this.notificationIcon = notificationIcon;
        this.closeIcon = closeIcon;
        this.actionBg = actionBg;
        this.actionText = actionText;
        this.titleText = titleText;
        this.contentText = contentText;
    }
}
