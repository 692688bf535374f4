/*
 * Forwards each click to the static TabView.e, passing the clicked view.
 */
package tabs;

import android.view.View;

import com.yandex.div.internal.widget.tabs.TabView;

public final class TabClickListener implements View.OnClickListener {
    @Override
    public final void onClick(View view) {
        TabView.e(view);
    }
}
