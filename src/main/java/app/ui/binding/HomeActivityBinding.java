/*
 * Abstract binding for the home screen that holds its compose hosts, action images, overlays, view
 * pager and a nested GenerateStatusBaseBinding. The constructor stores each argument in one field.
 * The subclass MainActivityBinding passes the arguments by position and drives the nested binding
 * from its own flag methods.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import app.databinding.flow.BindingBase;
import app.databinding.flow.DataBindingComponent;

import selnevia.instagram.video.downloader.photo.view.view.HomeNotificationView;

public abstract class HomeActivityBinding extends BindingBase {
    public final ComposeView composeBackground;
    public final ComposeView composeMain;
    public final ComposeView composeTop;
    public final ImageView ivAction1;
    public final ImageView ivAction2;
    public final ImageView ivAction3;
    public final ImageView ivTop;
    public final ConstraintLayout llHomeTopAndContent;
    public final LinearLayout llMembership;
    public final FrameLayout rlContentView;
    public final RelativeLayout rlMainOverlayView;
    public final FrameLayout rlMainOverlayView2;
    public final ComposeView rlNotAllowTopToast;
    /**
     * This is a nested binding, not a view: MainActivityBinding forwards invalidation, execution,
     * pending checks and the lifecycle owner to it.
     */
    public final GenerateStatusBaseBinding rootContainer;
    public final TextView tvHvlaTrialCountdown;
    public final View viewDivider;
    public final View viewOrderCreating;
    public final HomeNotificationView viewToolbarTool;
    public final ViewPager2 vpHomeViewModel;

    /**
     * Parameters come in a different order and under different names from the fields; for example,
     * composeHost fills rlNotAllowTopToast and rlAction fills rlMainOverlayView. Many parameters
     * share a type, so a swapped argument still compiles.
     */
    public HomeActivityBinding(DataBindingComponent dataBindingComponent, View view, ImageView img, ComposeView composeTin, ConstraintLayout main, FrameLayout content, FrameLayout overlay, ComposeView composeMain, GenerateStatusBaseBinding container, ImageView btn, ImageView btn2, ImageView btn3, ComposeView composeHost, View divider, HomeNotificationView tool, LinearLayout home, RelativeLayout rlAction, TextView text, ViewPager2 vp, View viewOrderCreating, ComposeView composeBg) {
        // Passes 1 where the other bases here pass 0; MainActivityBinding's onFieldChange reacts
        // to index 0, which it casts to the nested status binding.
        super(view, 1, dataBindingComponent);
        this.ivTop = img;
        this.composeTop = composeTin;
        this.llHomeTopAndContent = main;
        this.rlContentView = content;
        this.rlMainOverlayView2 = overlay;
        this.composeMain = composeMain;
        this.rootContainer = container;
        this.ivAction1 = btn;
        this.ivAction2 = btn2;
        this.ivAction3 = btn3;
        this.rlNotAllowTopToast = composeHost;
        this.viewDivider = divider;
        this.viewToolbarTool = tool;
        this.llMembership = home;
        this.rlMainOverlayView = rlAction;
        this.tvHvlaTrialCountdown = text;
        this.vpHomeViewModel = vp;
        this.viewOrderCreating = viewOrderCreating;
        this.composeBackground = composeBg;
    }
}
