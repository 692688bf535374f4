/*
 * Stores a compose view, an icon view, a header layout and a recycler list as public final fields
 * that callers read directly. The constructor passes flags 0 to BindingBase and then assigns its
 * arguments, so crMenu lands in composeView and rvList in listView.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.compose.ui.platform.ComposeView;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.flow.BindingBase;
import app.databinding.flow.DataBindingComponent;

import selnevia.instagram.video.downloader.photo.view.view.RtlCompatImageView;

public abstract class ComposeBinding2 extends BindingBase {

    public final ComposeView composeView;
    public final RtlCompatImageView iconView;
    public final LinearLayout headerLayout;
    public final RecyclerView listView;

    public ComposeBinding2(DataBindingComponent bindingComponent, View root, ComposeView crMenu, RtlCompatImageView ivIcon, LinearLayout llHeader, RecyclerView rvList) {
        super(root, 0, bindingComponent);
        this.composeView = crMenu;
        this.iconView = ivIcon;
        this.headerLayout = llHeader;
        this.listView = rvList;
    }
}
