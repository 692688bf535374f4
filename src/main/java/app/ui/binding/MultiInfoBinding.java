/*
 * Binding for the multi-item info layout that receives its five views ready-made through the
 * constructor instead of mapping the root, and that defines no variables. mDirtyFlags starts at 0
 * and the constructor does not call invalidateAll, so hasPendingBindings stays false until
 * invalidateAll is called; executeBindings then only clears the flag.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

import app.databinding.flow.DataBindingComponent;

import instagram.video.downloader.story.saver.ig.R;

import selnevia.instagram.video.downloader.photo.zenroto.infolayout.MultiInfoHorizontalLayout;
import selnevia.instagram.video.downloader.photo.zenroto.infolayout.MultiInfoLayout;
import selnevia.instagram.video.downloader.photo.zenroto.infolayout.MusicInfoLayout;
import selnevia.instagram.video.downloader.photo.view.view.TouchFrameLayout;

public final class MultiInfoBinding extends MultiInfoBaseBinding {

    /**
     * Maps five layout ids to slots 1 to 5.
     */
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.touchFrameLayout, 1);
        sViewsWithIds.put(R.id.vpMain, 2);
        sViewsWithIds.put(R.id.multiInfoLayout, 3);
        sViewsWithIds.put(R.id.multiHorizontalInfoLayout, 4);
        sViewsWithIds.put(R.id.multiMusicInfoLayout, 5);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero flag means a rebind is owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Sets the only flag value used, then asks for a rebind.
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // No variable ids are recognised, so every call returns false.
        return false;
    }

    public MultiInfoBinding(DataBindingComponent bindingComponent, View root, MultiInfoHorizontalLayout multiHorizontalInfoLayout, MultiInfoLayout multiInfoLayout, MusicInfoLayout musicInfoLayout, TouchFrameLayout vpMain, ViewPager2 touchFrameLayout) {
        // Keeps the argument order of MultiInfoBaseBinding's constructor, where the
        // TouchFrameLayout becomes touchFrame and the ViewPager2 becomes pager.
        super(bindingComponent, root, multiHorizontalInfoLayout,
                multiInfoLayout, musicInfoLayout,
                vpMain, touchFrameLayout);
    }
}
