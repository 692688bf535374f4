/*
 * Exposes the home layout's views as fields and inflates that layout into a binding. inflate
 * forwards the parent and attach flag to inflateInternal with R.layout.home and the default
 * DataBindingComponent. HomeBindingImpl calls this constructor with the views it maps. The views
 * are stored unchanged, and the root, 0 and the component go to BindingBase.
 */
package app.ui.binding;

import android.view.ViewGroup;
import instagram.video.downloader.story.saver.ig.R;
import androidx.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.imageview.ShapeableImageView;

import app.databinding.flow.BindingBase;
import app.databinding.flow.DataBindingComponent;

public abstract class HomeBindingBase extends BindingBase {
    public static final int sBindingVersion;
    public final ShapeableImageView icOpenIns;
    public final AppCompatImageView ivClose;
    public final AppCompatImageView ivHowToUse;
    public final AppCompatImageView ivVip;
    public final View line;
    public final LinearLayout llOpenApp;
    public final RecyclerView rvHistory;
    public final TextView seeMore;
    public final TextView tvOpenApp;

    public HomeBindingBase(DataBindingComponent dataBindingComponent, final View view, final ShapeableImageView icOpenIns, final AppCompatImageView ivClose, final AppCompatImageView ivHowToUse, final AppCompatImageView ivVip, final View line, final LinearLayout llOpenApp, final RecyclerView rvHistory, final TextView seeMore, final TextView tvOpenApp) {
        super(view, 0, dataBindingComponent);
        this.icOpenIns = icOpenIns;
        this.ivClose = ivClose;
        this.ivHowToUse = ivHowToUse;
        this.ivVip = ivVip;
        this.line = line;
        this.llOpenApp = llOpenApp;
        this.rvHistory = rvHistory;
        this.seeMore = seeMore;
        this.tvOpenApp = tvOpenApp;
    }

    static {
        sBindingVersion = 0;
    }

    /**
     * parent and attachToParent are forwarded unchanged, whereas the card and sort dialog helpers
     * in this package always pass null and false.
     */
    public static HomeBindingBase inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return inflateInternal(inflater, R.layout.home, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }
}
