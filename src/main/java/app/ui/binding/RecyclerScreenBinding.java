/*
 * Abstract binding for a screen with a back icon, header, footer and empty-state texts, and two
 * RecyclerViews inside a root ConstraintLayout. The constructor only stores the views it is given
 * and hands root and component to BindingBase. It does no lookups or null checks, so a subclass
 * must pass every view in the declared parameter order.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.databinding.DataBindingComponent;
import app.databinding.flow.BindingBase;

import selnevia.instagram.video.downloader.photo.view.view.RtlCompatImageView;

public abstract class RecyclerScreenBinding extends BindingBase {

    public final RtlCompatImageView backIcon;

    public final TextView emptyText;

    public final TextView footerText;

    public final TextView headerText;

    public final RecyclerView primaryList;

    public final ConstraintLayout rootLayout;

    public final RecyclerView secondaryList;

    public RecyclerScreenBinding(DataBindingComponent bindingComponent, View root, ConstraintLayout rootLayout, RtlCompatImageView backIcon, RecyclerView primaryList, RecyclerView secondaryList, TextView emptyText, TextView headerText, TextView footerText) {
        super(root, 0, bindingComponent);
        this.rootLayout = rootLayout;
        this.backIcon = backIcon;
        this.primaryList = primaryList;
        this.secondaryList = secondaryList;
        this.emptyText = emptyText;
        this.headerText = headerText;
        this.footerText = footerText;
    }


}
