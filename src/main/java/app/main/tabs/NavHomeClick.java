/*
 * Click handler for the Home tab. It reads the current tab from the shared Compose state, logs the
 * click event only when Home was not already selected, and then asks the view model to select Home
 * on every tap.
 */
package app.main.tabs;

import androidx.compose.runtime.MutableState;

import app.download.EventAgent;
import app.main.MainTabViewModel;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

public final class NavHomeClick implements Function0 {
    public final MutableState tabState;
    public final MainTabViewModel navigator;

    public NavHomeClick(MainTabViewModel navigator, MutableState tabState) {
        this.navigator = navigator;
        this.tabState = tabState;
    }

    @Override
    public final Object invoke() {
        if (tabState.getValue() != MainTab.Home) {
            EventAgent.logEvent("main_click_nav_home", null);
        }
        navigator.selectTab(MainTab.Home);
        return Unit.INSTANCE;
    }
}
