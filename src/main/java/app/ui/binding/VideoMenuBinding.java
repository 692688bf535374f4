/*
 * Binds a scrollable media menu: an ad banner area followed by action rows such as enhance,
 * wallpaper, ringtone, share, rename and delete, each except delete paired with a divider view.
 * mapBindings fills a thirty-four-entry array. The constructor passes thirty-two views to
 * AdScreenBinding, keeps the LinearLayout in slot 1 as menuContainer, and clears the tags on it
 * and on the ExtScrollView root. The only bound effect is a corner outline on menuContainer, keyed
 * to dirty bit 2.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.synerix.android.basead3.ad.banner.BannerAdContainer;

import bindingcore.BindingComponent;
import instagram.video.downloader.story.saver.ig.R;
import selnevia.instagram.video.downloader.photo.view.view.ExtScrollView;
import selnevia.instagram.video.downloader.photo.view.view.ScreenFrameLayout;
import app.ui.outline.ViewOutlinesKt;

public final class VideoMenuBinding extends AdScreenBinding {
    /**
     * Slots 0 and 1, the ExtScrollView root and the inner LinearLayout, have no id entry; the ids
     * fill slots 2 to 33.
     */
    public static final SparseIntArray viewIdMap;
    public long dirtyFlags;
    public final LinearLayout menuContainer;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIdMap = sparseIntArray;
        sparseIntArray.put(R.id.layoutMenuAd, 2);
        sparseIntArray.put(R.id.scaleFrameLayout, 3);
        sparseIntArray.put(R.id.bannerAdContainer, 4);
        sparseIntArray.put(R.id.tvAiGenarate, 5);
        sparseIntArray.put(R.id.tvAiGenarateLine, 6);
        sparseIntArray.put(R.id.tvEnhance, 7);
        sparseIntArray.put(R.id.tvEnhanceLine, 8);
        sparseIntArray.put(R.id.tv1080Enhance, 9);
        sparseIntArray.put(R.id.tv1080EnhanceLine, 10);
        sparseIntArray.put(R.id.tvWallpaper, 11);
        sparseIntArray.put(R.id.tvWallpaperLine, 12);
        sparseIntArray.put(R.id.tvRingtone, 13);
        sparseIntArray.put(R.id.tvRingtoneLine, 14);
        sparseIntArray.put(R.id.tvExtract, 15);
        sparseIntArray.put(R.id.tvExtractLine, 16);
        sparseIntArray.put(R.id.tvGoWeb, 17);
        sparseIntArray.put(R.id.tvGoWebLine, 18);
        sparseIntArray.put(R.id.tvShare, 19);
        sparseIntArray.put(R.id.tvShareLine, 20);
        sparseIntArray.put(R.id.tvCopyAll, 21);
        sparseIntArray.put(R.id.tvCopyAllLine, 22);
        sparseIntArray.put(R.id.tvCopyHashTag, 23);
        sparseIntArray.put(R.id.tvCopyHashTagLine, 24);
        sparseIntArray.put(R.id.tvRepost, 25);
        sparseIntArray.put(R.id.tvRepostLine, 26);
        sparseIntArray.put(R.id.tvLocation, 27);
        sparseIntArray.put(R.id.tvLocationLine, 28);
        sparseIntArray.put(R.id.tvRename, 29);
        sparseIntArray.put(R.id.tvRenameDivider, 30);
        sparseIntArray.put(R.id.tvFeedback, 31);
        sparseIntArray.put(R.id.tvFeedbackLine, 32);
        sparseIntArray.put(R.id.tvDelete, 33);
    }

    public VideoMenuBinding(BindingComponent dataBindingComponent, View view) {
        this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 34, null, viewIdMap));
    }

    private VideoMenuBinding(BindingComponent dataBindingComponent, View view, Object[] bindings) {
        // Slots 2 to 33 are each passed once, in alphabetical order of their ids rather than slot
        // order. For example, the 1080 enhance pair in slots 9 and 10 comes before the AI pair in
        // slots 5 and 6, and delete in slot 33 is the one text with no divider. Most arguments
        // share TextView or View, so a wrong index compiles but binds the wrong row.
        super(dataBindingComponent, view, (BannerAdContainer) bindings[4], (FrameLayout) bindings[2], (ScreenFrameLayout) bindings[3], (TextView) bindings[9], (View) bindings[10], (TextView) bindings[5], (View) bindings[6], (TextView) bindings[21], (View) bindings[22], (TextView) bindings[23], (View) bindings[24], (TextView) bindings[33], (TextView) bindings[7], (View) bindings[8], (TextView) bindings[15], (View) bindings[16], (TextView) bindings[31], (View) bindings[32], (TextView) bindings[17], (View) bindings[18], (TextView) bindings[27], (View) bindings[28], (TextView) bindings[29], (View) bindings[30], (TextView) bindings[25], (View) bindings[26], (TextView) bindings[13], (View) bindings[14], (TextView) bindings[19], (View) bindings[20], (TextView) bindings[11], (View) bindings[12]);
        this.dirtyFlags = -1;
        ((ExtScrollView) bindings[0]).setTag((Object) null);
        // menuContainer is the LinearLayout inside the scroll root, not the root itself, and it is
        // the view that gets the outline.
        LinearLayout linearLayout = (LinearLayout) bindings[1];
        this.menuContainer = linearLayout;
        linearLayout.setTag((Object) null);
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
            // Bit 2 is the only flag this class tests. Because this replaces the constructor's -1,
            // bit 1 is never set.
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
        // After invalidateAll, 2 & 2 is nonzero, so menuContainer gets 16 as its second and third
        // corner arguments and null for the rest. The flag is already 0, so a repeat call does
        // nothing until the next invalidateAll.
        if ((dirty & 2) != 0) {
            ViewOutlinesKt.setCornerRadiusOutline((View) this.menuContainer, (Integer) null, (Integer) 16, (Integer) 16, (Integer) null, (Integer) null);
        }
    }
}
