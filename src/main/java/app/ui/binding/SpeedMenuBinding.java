/*
 * Binds a menu sheet with an ad banner area, a playback speed picker of five radio buttons, and a
 * column of action rows that mostly have a divider view after them. mapBindings fills a
 * thirty-two-entry array from the static table. The constructor hands thirty-one views to
 * SettingsBinding, keeps the root FrameLayout as menuContainer, and requests a first rebind. The
 * one bound effect is a corner outline on footerLayout, keyed to dirty bit 2 rather than bit 1.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.synerix.android.basead3.ad.banner.BannerAdContainer;

import bindingcore.BindingComponent;
import instagram.video.downloader.story.saver.ig.R;
import selnevia.instagram.video.downloader.photo.view.view.ScreenFrameLayout;
import app.ui.outline.ViewOutlinesKt;

public final class SpeedMenuBinding extends SettingsBinding {
    /**
     * Slots 0 and 1 have no entry, and the ids fill slots 2 to 31. Slot 1 is still read as a
     * LinearLayout in the constructor.
     */
    public static final SparseIntArray viewIdMap;
    public long dirtyFlags;
    public final FrameLayout menuContainer;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIdMap = sparseIntArray;
        sparseIntArray.put(R.id.layoutMenuAd, 2);
        sparseIntArray.put(R.id.scaleFrameLayout, 3);
        sparseIntArray.put(R.id.bannerAdContainer, 4);
        sparseIntArray.put(R.id.clSpeedContainer, 5);
        sparseIntArray.put(R.id.tvSpeed, 6);
        sparseIntArray.put(R.id.rgSpeed, 7);
        sparseIntArray.put(R.id.rbSpeed1, 8);
        sparseIntArray.put(R.id.rbSpeed2, 9);
        sparseIntArray.put(R.id.rbSpeed3, 10);
        sparseIntArray.put(R.id.rbSpeed4, 11);
        sparseIntArray.put(R.id.rbSpeed5, 12);
        sparseIntArray.put(R.id.tvSpeedLine, 13);
        sparseIntArray.put(R.id.getFullHDLayout, 14);
        sparseIntArray.put(R.id.tvGetFullHD, 15);
        sparseIntArray.put(R.id.tvLoop, 16);
        sparseIntArray.put(R.id.tvLoopLine, 17);
        sparseIntArray.put(R.id.tvGoWeb, 18);
        sparseIntArray.put(R.id.tvGoWebLine, 19);
        sparseIntArray.put(R.id.tvCopyAll, 20);
        sparseIntArray.put(R.id.tvCopyAllLine, 21);
        sparseIntArray.put(R.id.tvCopyHashTag, 22);
        sparseIntArray.put(R.id.tvCopyHashTagLine, 23);
        sparseIntArray.put(R.id.tvSaveAlbum, 24);
        sparseIntArray.put(R.id.tvSaveAlbumLine, 25);
        sparseIntArray.put(R.id.tvRepost, 26);
        sparseIntArray.put(R.id.tvLocation, 27);
        sparseIntArray.put(R.id.tvLocationLine, 28);
        sparseIntArray.put(R.id.tvFeedback, 29);
        sparseIntArray.put(R.id.tvFeedbackLine, 30);
        sparseIntArray.put(R.id.tvDelete, 31);
    }

    public SpeedMenuBinding(BindingComponent dataBindingComponent, View view) {
        this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 32, null, viewIdMap));
    }

    private SpeedMenuBinding(BindingComponent dataBindingComponent, View view, Object[] bindings) {
        // Each of slots 1 to 31 is passed once. The named views follow the alphabetical order of
        // their ids rather than slot order, so most text rows sit beside their divider, such as
        // copy-all in slots 20 and 21. The full-HD text in slot 15 and the repost text in slot 26
        // have no divider argument. Many arguments share TextView or View, so a misplaced index
        // still compiles.
        super(dataBindingComponent, view, (BannerAdContainer) bindings[4], (ConstraintLayout) bindings[5], (LinearLayout) bindings[14], (FrameLayout) bindings[2], (LinearLayout) bindings[1], (RadioButton) bindings[8], (RadioButton) bindings[9], (RadioButton) bindings[10], (RadioButton) bindings[11], (RadioButton) bindings[12], (RadioGroup) bindings[7], (ScreenFrameLayout) bindings[3], (TextView) bindings[20], (View) bindings[21], (TextView) bindings[22], (View) bindings[23], (AppCompatTextView) bindings[31], (TextView) bindings[29], (View) bindings[30], (TextView) bindings[15], (TextView) bindings[18], (View) bindings[19], (TextView) bindings[27], (View) bindings[28], (TextView) bindings[16], (View) bindings[17], (TextView) bindings[26], (TextView) bindings[24], (View) bindings[25], (TextView) bindings[6], (View) bindings[13]);
        this.dirtyFlags = -1;
        this.footerLayout.setTag((Object) null);
        FrameLayout frameLayout = (FrameLayout) bindings[0];
        this.menuContainer = frameLayout;
        frameLayout.setTag((Object) null);
        bindRoot(view);
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags == 0) {
                return false;
            }
            return true;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Uses bit 2 to match the test in executeBindings. Because this replaces the
            // constructor's -1, bit 1 is never set on this binding.
            this.dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int i, Object obj) {
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirty;
        synchronized (this) {
            dirty = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // With dirty at 2, 2 & 2 is 2, so footerLayout gets 16 as its second and third corner
        // arguments and null for the rest. After the flag is cleared, a repeat call sees 0 and
        // skips the outline.
        if ((dirty & 2) != 0) {
            ViewOutlinesKt.setCornerRadiusOutline((View) this.footerLayout, (Integer) null, (Integer) 16, (Integer) 16, (Integer) null, (Integer) null);
        }
    }
}
