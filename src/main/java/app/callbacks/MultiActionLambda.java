package app.callbacks;

import app.aigc.cache.AigcConfig;
import app.home2.HomeFragment;
import app.home2.PlaceholderFragment;
import app.maintabs.MainTabProvider;
import app.tabs.MainTab;

public final class MultiActionLambda implements kotlin.jvm.functions.Function0 {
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
        // Mode 0 needs a ComposeTabPage, mode 1 a MainTabProvider, and any other value a kotlin.jvm.functions.Function0
        // target.
        switch (mode) {
            case 0: {
                ComposeTabPage composeTabPage = (ComposeTabPage) target;
                kotlin.jvm.functions.Function1 callback = composeTabPage.getCallback();
                // With no callback set, invoking this does nothing.
                if (callback != null) {
                    callback.invoke(composeTabPage);
                }
                return kotlin.Unit.INSTANCE;
            }
            case 1: {
                MainTabProvider provider = (MainTabProvider) target;
                // Exactly three tabs are returned in a fixed order: home, then debug or
                // placeholder, then the trailing tab.
                HomeFragment homeTab = provider.homeTab();
                kotlin.Lazy config = AigcConfig.lazyConfig;
                // The debug tab replaces the placeholder only when debugging is enabled.
                return kotlin.collections.ArraysKt.filterNotNull(new MainTab[]{homeTab, AigcConfig.isDebugEnabled() ? provider.debugTab() : (PlaceholderFragment) provider.placeholderTab.getValue(), provider.trailingTab()});
            }
            default:
                ((kotlin.jvm.functions.Function0) target).invoke();
                return kotlin.Unit.INSTANCE;
        }
    }
}
