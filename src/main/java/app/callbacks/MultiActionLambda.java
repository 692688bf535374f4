package app.callbacks;

import app.aigc.cache.AigcConfig;
import app.handlers.TabCallback;
import app.home2.HomeFragment;
import app.home2.PlaceholderFragment;
import app.maintabs.MainTabProvider;
import app.tabs.MainTab;

public final class MultiActionLambda implements w40.a_2 {
    public final int mode;
    public final Object target;

    public MultiActionLambda(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        int mode = this.mode;
        Object target = this.target;
        // Mode 0 needs a ComposeTabPage, mode 1 a MainTabProvider, and any other value a w40.a_2
        // target.
        switch (mode) {
            case 0: {
                ComposeTabPage composeTabPage = (ComposeTabPage) target;
                TabCallback callback = composeTabPage.callback;
                // With no callback set, invoking this does nothing.
                if (callback != null) {
                    callback.invoke(composeTabPage);
                }
                return h40.d0_2.a;
            }
            case 1: {
                MainTabProvider provider = (MainTabProvider) target;
                // Exactly three tabs are returned in a fixed order: home, then debug or
                // placeholder, then the trailing tab.
                HomeFragment homeTab = provider.homeTab();
                h40.r_2 config = AigcConfig.lazyConfig;
                // The debug tab replaces the placeholder only when debugging is enabled.
                return i40.o_2.x(new MainTab[]{homeTab, AigcConfig.isDebugEnabled() ? provider.debugTab() : (PlaceholderFragment) provider.placeholderTab.getValue(), provider.trailingTab()});
            }
            default:
                ((w40.a_2) target).invoke();
                return h40.d0_2.a;
        }
    }
}
