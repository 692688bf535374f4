/*
 * Abstract holder for a player screen: a ConstraintLayout, a media3 PlayerView and three
 * ComposeViews, all assigned once in the constructor.
 */
package app.ui.binding;

import android.view.View;

import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.media3.ui.PlayerView;

import app.databinding.flow.BindingBase;
import app.databinding.flow.DataBindingComponent;

public abstract class PlayerBaseBinding extends BindingBase {
   public final ComposeView composeBar;

   public final ComposeView composeBottom;

   public final ComposeView composeOverlay;

   public final ConstraintLayout rootLayout;

   public final PlayerView playerView;

   /**
    * Three parameters share the ComposeView type, so the compiler cannot catch a swap. Subclasses
    * must pass overlay, root layout, bottom, player and bar in that order.
    */
   public PlayerBaseBinding(DataBindingComponent _bindingComponent, View _root,
        ComposeView composeOverlay, ConstraintLayout rootLayout, ComposeView composeBottom,
        PlayerView playerView, ComposeView composeBar) {
      super(_root, 0, _bindingComponent);
      this.composeOverlay = composeOverlay;
      this.rootLayout = rootLayout;
      this.composeBottom = composeBottom;
      this.playerView = playerView;
      this.composeBar = composeBar;
   }
}
