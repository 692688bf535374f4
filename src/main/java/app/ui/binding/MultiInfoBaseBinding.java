/*
 * Abstract base that holds five views of a multi-item info screen: a horizontal info layout, a
 * vertical info layout, a music info layout, a touch frame and a ViewPager2. Each view arrives
 * already found and is stored once in a final field, while BindingBase receives the root, 0 and
 * the component.
 */
package app.ui.binding;

import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

import app.databinding.flow.BindingBase;
import app.databinding.flow.DataBindingComponent;

import selnevia.instagram.video.downloader.photo.zenroto.infolayout.MultiInfoHorizontalLayout;
import selnevia.instagram.video.downloader.photo.zenroto.infolayout.MultiInfoLayout;
import selnevia.instagram.video.downloader.photo.zenroto.infolayout.MusicInfoLayout;
import selnevia.instagram.video.downloader.photo.view.view.TouchFrameLayout;

public abstract class MultiInfoBaseBinding extends BindingBase {
    public final MultiInfoHorizontalLayout horizontalInfoLayout;
    public final MultiInfoLayout multiInfoLayout;
    public final MusicInfoLayout musicInfoLayout;
    public final TouchFrameLayout touchFrame;
    public final ViewPager2 pager;

    /**
     * Views are matched by type, not by parameter name: the TouchFrameLayout argument is stored as
     * touchFrame and the ViewPager2 argument as pager.
     */
    public MultiInfoBaseBinding(DataBindingComponent bindingComponent, View root, MultiInfoHorizontalLayout multiInfoHorizontalLayout, MultiInfoLayout vpMainImageAndVideo, MusicInfoLayout vpMainMusic, TouchFrameLayout vpMain, ViewPager2 touchFrameLayout) {
        super(root, 0, bindingComponent);
        this.horizontalInfoLayout = multiInfoHorizontalLayout;
        this.multiInfoLayout = vpMainImageAndVideo;
        this.musicInfoLayout = vpMainMusic;
        this.touchFrame = vpMain;
        this.pager = touchFrameLayout;
    }
}
