/*
 * Abstract binding for R.layout.main that exposes fourteen views and a nested ToolbarBinding as
 * public final fields. Each field is assigned once in the constructor after BindingBase gets the
 * root, index and component. The static inflate method returns the result of inflateInternal for
 * that layout with the default component.
 */
package app.ui.binding;

import android.view.ViewGroup;
import instagram.video.downloader.story.saver.ig.R;
import androidx.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;

import app.databinding.flow.DataBindingComponent;
import app.databinding.flow.BindingBase;

public abstract class MainBinding extends BindingBase {

    /**
     * Constant index the constructor hands to BindingBase.
     */
    public static final int bindingIndex = 0;

    public final ConstraintLayout rootLayout;
    public final ConstraintLayout titleBarLayout;
    public final ComposeView composeView;
    public final FragmentContainerView fragmentContainer;
    public final AppCompatImageView backButton;
    public final AppCompatImageView logoImage;
    public final AppCompatImageView optionsButton;
    public final AppCompatImageView closeImage;
    public final AppCompatImageView selectAllIcon;
    /**
     * Holds a nested binding object, not a View, unlike every other field here.
     */
    public final ToolbarBinding toolbar;
    public final View divider;
    public final ConstraintLayout delOptionsBar;
    public final View titleDivider;
    public final AppCompatTextView selectAllText;
    public final TextView titleText;

    /**
     * Fifteen arguments in a fixed order, which MainBindingImpl forwards in the same order. Five
     * AppCompatImageView parameters sit side by side, so swapping two of them still compiles.
     */
    public MainBinding(@NonNull DataBindingComponent _bindingComponent, @NonNull View root, @NonNull ConstraintLayout rootLayout, @NonNull ConstraintLayout titleBarLayout, @NonNull ComposeView composeView, @NonNull FragmentContainerView fragmentContainer, @NonNull AppCompatImageView backButton, @NonNull AppCompatImageView logoImage, @NonNull AppCompatImageView optionsButton, @NonNull AppCompatImageView closeImage, @NonNull AppCompatImageView selectAllIcon, @NonNull ToolbarBinding toolbar, @NonNull View divider, @NonNull ConstraintLayout delOptionsBar, @NonNull View titleDivider, @NonNull AppCompatTextView selectAllText, @NonNull TextView titleText) {
        super(root, bindingIndex, _bindingComponent);
        this.rootLayout = rootLayout;
        this.titleBarLayout = titleBarLayout;
        this.composeView = composeView;
        this.fragmentContainer = fragmentContainer;
        this.backButton = backButton;
        this.logoImage = logoImage;
        this.optionsButton = optionsButton;
        this.closeImage = closeImage;
        this.selectAllIcon = selectAllIcon;
        this.toolbar = toolbar;
        this.divider = divider;
        this.delOptionsBar = delOptionsBar;
        this.titleDivider = titleDivider;
        this.selectAllText = selectAllText;
        this.titleText = titleText;
    }

    public static MainBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passes parent and attachToParent through unchanged, together with R.layout.main and
        // DataBindingUtil's default component.
        return inflateInternal(inflater, R.layout.main, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }
}
