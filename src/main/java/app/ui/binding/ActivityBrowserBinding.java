/*
 * Holds typed references to the browser screen's views, which the inflation path of the binding
 * base hands in. Subclasses supply the binding behaviour, since this class is abstract. The static
 * inflate creates the root with no parent and does not attach it. The caller must therefore set
 * the root as content or add it to a container itself.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.compose.ui.platform.ComposeView;
import androidx.databinding.DataBindingUtil;
import app.databinding.flow.BindingBase;
import app.databinding.flow.DataBindingComponent;
import instagram.video.downloader.story.saver.ig.R;

/**
 * Binding of R.layout.activity_browser, the in-app browser: the top and bottom Compose bars, the
 * web view frame, the network error panel with its refresh text, and the batch download button.
 */
public abstract class ActivityBrowserBinding extends BindingBase {
    public final TextView batchDownloadBtn;
    public final ComposeView composeBottom;
    public final FrameLayout flWeb;
    public final LinearLayout layoutNetworkError;
    public final ComposeView composeTopBar;
    public final TextView tvRefresh;

    /**
     * Receives the views already found during inflation. The fields are final, so each reference
     * stays fixed for the binding's life.
     */
    protected ActivityBrowserBinding(DataBindingComponent bindingComponent, View root, TextView batchDownloadBtn, ComposeView composeBottom, FrameLayout flWeb, LinearLayout layoutNetworkError, ComposeView composeTopBar, TextView tvRefresh) {
        super(bindingComponent, root, 0);
        this.batchDownloadBtn = batchDownloadBtn;
        this.composeBottom = composeBottom;
        this.flWeb = flWeb;
        this.layoutNetworkError = layoutNetworkError;
        this.composeTopBar = composeTopBar;
        this.tvRefresh = tvRefresh;
    }

    /**
     * Uses the default component and passes no parent with attach false. The returned root is in
     * no view tree until the caller places it.
     */
    public static ActivityBrowserBinding inflate(LayoutInflater inflater) {
        return inflateInternal(inflater, R.layout.activity_browser, null, false, DataBindingUtil.getDefaultComponent());
    }
}
