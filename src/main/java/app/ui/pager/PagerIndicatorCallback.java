/*
 * Relays a pager's items-updated notification by passing the indicator given at construction to
 * the static PagerIndicatorView.a.
 */
package app.ui.pager;

import com.yandex.div.core.view2.divs.widgets.DivPagerView;
import com.yandex.div.internal.widget.indicator.PagerIndicatorView;

public final class PagerIndicatorCallback implements DivPagerView.OnItemsUpdatedCallback {
   public final PagerIndicatorView indicator;

   public PagerIndicatorCallback(PagerIndicatorView indicator) {
      this.indicator = indicator;
   }

   @Override
   public void a() {
      PagerIndicatorView.a(this.indicator);
   }
}
