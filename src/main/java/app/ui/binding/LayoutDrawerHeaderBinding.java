/*
 * Gives the drawer header layout's views typed fields. Each field is found by id once, at
 * construction, and never looked up again. The binding has no variables, so executeBindings stays
 * empty and hasPendingBindings is always false. Callers set the visibility and text of these views
 * directly through the fields. The inflate method takes the caller's parent and attach flag, so
 * the header can be added to its list or container on inflation.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import app.databinding.flow.BindingBase;
import app.databinding.flow.DataBindingComponent;
import instagram.video.downloader.story.saver.ig.R;
import selnevia.instagram.video.downloader.photo.advert.view.HomePremiumCardView;

/**
 * Binding of R.layout.layout_drawer_header, the header of the settings list: the premium card, the
 * membership texts and the activity and recommend entries.
 */
public class LayoutDrawerHeaderBinding extends BindingBase {
    public final LinearLayout llPremium;
    public final ConstraintLayout clPremium;
    public final AppCompatImageView ivPremiumIcon;
    public final TextView tvMembershipTitle;
    public final HomePremiumCardView viewNotVip;
    public final LinearLayout llActivity;
    public final FrameLayout flRecommend;
    public final LinearLayout llVip;
    public final TextView tvPremiumDesc;
    public final LinearLayout llNotVip;
    public final AppCompatTextView tvUpgradeVip;
    public final View viewActivityRedDot;
    public final View viewRecommendRedDot;

    /**
     * Each findViewById returns null when the layout lacks that id. The fields are final, so such
     * a field stays null for the binding's life and every use of it needs the id to exist.
     */
    public LayoutDrawerHeaderBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        this.llPremium = root.findViewById(R.id.llPremium);
        this.clPremium = root.findViewById(R.id.clPremium);
        this.ivPremiumIcon = root.findViewById(R.id.ivPremiumIcon);
        this.tvMembershipTitle = root.findViewById(R.id.tvMembershipTitle);
        this.viewNotVip = root.findViewById(R.id.viewNotVip);
        this.llActivity = root.findViewById(R.id.llActivity);
        this.flRecommend = root.findViewById(R.id.flRecommend);
        this.llVip = root.findViewById(R.id.llVip);
        this.tvPremiumDesc = root.findViewById(R.id.tvPremiumDesc);
        this.llNotVip = root.findViewById(R.id.llNotVip);
        this.tvUpgradeVip = root.findViewById(R.id.tvUpgradeVip);
        this.viewActivityRedDot = root.findViewById(R.id.viewActivityRedDot);
        this.viewRecommendRedDot = root.findViewById(R.id.viewRecommendRedDot);
        // The root is tagged only after every field has been filled.
        setRootTag(root);
    }

    /** The layout has no variables or expressions, so there is never anything to bind. */
    @Override
    protected void executeBindings() {
    }

    @Override
    public boolean hasPendingBindings() {
        // Always false, since there is no variable to go stale.
        return false;
    }

    @Override
    public void invalidateAll() {
        requestRebind();
    }

    /**
     * The parent and attachToParent go straight to inflateInternal. With attach false the caller
     * adds the returned root itself.
     */
    public static LayoutDrawerHeaderBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return inflateInternal(inflater, R.layout.layout_drawer_header, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }
}
