/*
 * Binds one row of the settings list and gives five of its views a second field name that points
 * at the same object. The constructor stores the nine views it receives, then assigns the aliases.
 * There are no lookups, so each field is null exactly when the argument passed for it is.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import androidx.databinding.DataBindingComponent;
import app.databinding.flow.BindingBase;

import selnevia.instagram.video.downloader.photo.view.view.CustomSwitchCompat;

public abstract class SettingsItemBinding extends BindingBase {

    public final View dividerBottom;

    public final AppCompatImageView iconPrimary;

    public final AppCompatImageView iconSecondary;

    public final AppCompatImageView iconTertiary;

    public final TextView labelPrimary;

    public final TextView labelSecondary;

    public final TextView labelTertiary;

    public final CustomSwitchCompat toggleSwitch;

    public final TextView titleText;

    /** The same views under their layout ids (setting_item), as the settings adapter reads them. */
    public final AppCompatImageView ivEndImage;
    public final TextView tvDesc;
    public final TextView ivAdFlag;
    public final AppCompatImageView ivVipFlag;
    public final View viewRedDot;

    public SettingsItemBinding(DataBindingComponent bindingComponent, View root, TextView titleText, AppCompatImageView iconPrimary, AppCompatImageView iconSecondary, AppCompatImageView iconTertiary, CustomSwitchCompat toggleSwitch, TextView labelPrimary, TextView labelSecondary, TextView labelTertiary, View dividerBottom) {
        super(root, 0, bindingComponent);
        this.titleText = titleText;
        this.iconPrimary = iconPrimary;
        this.iconSecondary = iconSecondary;
        this.iconTertiary = iconTertiary;
        this.toggleSwitch = toggleSwitch;
        this.labelPrimary = labelPrimary;
        this.labelSecondary = labelSecondary;
        this.labelTertiary = labelTertiary;
        this.dividerBottom = dividerBottom;
        // ivEndImage is iconPrimary, tvDesc is labelPrimary, ivAdFlag is titleText (typed
        // TextView), ivVipFlag is iconTertiary and viewRedDot is dividerBottom. Passing a
        // different view for any of those arguments changes both names.
        this.ivEndImage = iconPrimary;
        this.tvDesc = labelPrimary;
        this.ivAdFlag = titleText;
        this.ivVipFlag = iconTertiary;
        this.viewRedDot = dividerBottom;
    }


}
