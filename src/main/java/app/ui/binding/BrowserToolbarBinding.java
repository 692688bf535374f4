/*
 * Holds the toolbar's views as public final fields: a frame container, five image buttons and two
 * linear layouts. The abstract class stores only what its constructor receives and passes the root
 * view, DEFAULT_FLAGS and the binding component up to BindingBase; a subclass resolves the views
 * and supplies them.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;

import app.databinding.flow.BindingBase;
import app.databinding.flow.DataBindingComponent;

public abstract class BrowserToolbarBinding extends BindingBase {

    public static final int DEFAULT_FLAGS = 0;
    public final FrameLayout toolsContainer;
    public final AppCompatImageView closeButton;
    public final AppCompatImageView homeButton;
    public final AppCompatImageView nextButton;
    public final AppCompatImageView previousButton;
    public final AppCompatImageView refreshButton;
    public final LinearLayout toolsLayout;
    public final LinearLayout packUpLayout;

    /**
     * Each argument is stored under a new field name, so ivClose becomes closeButton and
     * llToolsPackUp becomes packUpLayout. Five arguments share one image type, so a caller that
     * swaps two of them still compiles but wires the wrong button.
     */
    public BrowserToolbarBinding(DataBindingComponent bindingComponent, View root, FrameLayout flContainer, AppCompatImageView ivClose, AppCompatImageView ivHome, AppCompatImageView ivNext, AppCompatImageView ivPrevious, AppCompatImageView ivRefresh, LinearLayout llTools, LinearLayout llToolsPackUp) {
        super(root, DEFAULT_FLAGS, bindingComponent);
        this.toolsContainer = flContainer;
        this.closeButton = ivClose;
        this.homeButton = ivHome;
        this.nextButton = ivNext;
        this.previousButton = ivPrevious;
        this.refreshButton = ivRefresh;
        this.toolsLayout = llTools;
        this.packUpLayout = llToolsPackUp;
    }
}
