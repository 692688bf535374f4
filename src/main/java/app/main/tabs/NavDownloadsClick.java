/*
 * Click handler that moves the main screen to the Downloads tab. It logs the analytics event only
 * when the shared tab state shows another tab, but it always calls selectTab.
 */
package app.main.tabs;

import androidx.compose.runtime.MutableState;

import app.download.EventAgent;
import app.main.MainTabViewModel;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

public final class NavDownloadsClick implements Function0 {
    public final MutableState tabState;
    public final MainTabViewModel navigator;

    public NavDownloadsClick(MainTabViewModel navigator, MutableState tabState) {
        this.navigator = navigator;
        this.tabState = tabState;
    }

    @Override
    public final Object invoke() {
        // Tapping Downloads while it is already shown logs nothing, and the selectTab call below
        // still runs.
        if (tabState.getValue() != MainTab.Downloads) {
            EventAgent.logEvent("main_click_nav_downloads", null);
        }
        navigator.selectTab(MainTab.Downloads);
        return Unit.INSTANCE;
    }
}
