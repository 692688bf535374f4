/*
 * Abstract base for the drawer menu binding. It holds the header, eight drawer row layouts and two
 * dividers as final public fields. The constructor only stores the references it is given;
 * DrawerMenuBinding supplies them from its mapped view array.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import app.databinding.flow.DataBindingComponent;
import app.databinding.flow.BindingBase;

public abstract class DrawerLayoutBinding extends BindingBase {

    public final LinearLayout activityLayout;

    public final LinearLayout batchDownloadLayout;

    public final LinearLayout browserDownloadLayout;

    public final View dividerBottom;

    public final View dividerTop;

    public final LinearLayout floatingDownloadLayout;

    public final LinearLayout igCollectionLayout;

    public final LinearLayout recommendLayout;

    public final LinearLayout searchDownloadLayout;

    public final LinearLayout settingsLayout;

    public final View headerView;

    /**
     * Rows come in alphabetical order of field name: activity, batch, browser, floating,
     * igCollection, recommend, search, settings. headerView comes first and the two dividers last.
     * Every argument is a LinearLayout or View, so a wrong order compiles silently.
     */
    public DrawerLayoutBinding(DataBindingComponent bindingComponent, View root, View headerView, LinearLayout activityLayout, LinearLayout batchDownloadLayout, LinearLayout browserDownloadLayout, LinearLayout floatingDownloadLayout, LinearLayout igCollectionLayout, LinearLayout recommendLayout, LinearLayout searchDownloadLayout, LinearLayout settingsLayout, View dividerTop, View dividerBottom) {
        super(root, 0, bindingComponent);
        this.headerView = headerView;
        this.activityLayout = activityLayout;
        this.batchDownloadLayout = batchDownloadLayout;
        this.browserDownloadLayout = browserDownloadLayout;
        this.floatingDownloadLayout = floatingDownloadLayout;
        this.igCollectionLayout = igCollectionLayout;
        this.recommendLayout = recommendLayout;
        this.searchDownloadLayout = searchDownloadLayout;
        this.settingsLayout = settingsLayout;
        this.dividerTop = dividerTop;
        this.dividerBottom = dividerBottom;
    }

}
