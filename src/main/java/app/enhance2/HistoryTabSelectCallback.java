/*
 * Tab selection handler for the enhance history pager: it launches an animated scroll to the
 * chosen page and logs which tab was clicked.
 */
package app.enhance2;

import app.download.EventAgent;

import androidx.core.os.BundleKt;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;

import pager.TabPagerState;

public final class HistoryTabSelectCallback implements Function1 {
    public final CoroutineScope coroutineScope;
    public final TabPagerState tabPagerState;

    public HistoryTabSelectCallback(CoroutineScope coroutineScope, TabPagerState tabPagerState) {
        this.coroutineScope = coroutineScope;
        this.tabPagerState = tabPagerState;
    }

    @Override
    public final Object invoke(Object p1) {
        int page = (Integer) p1;
        // The scroll runs as a coroutine in the given scope, so the event below is logged without
        // waiting for the animation.
        AnimateScrollLambda animateScrollLambda = new AnimateScrollLambda(tabPagerState, page, null);
        // Mask 3: default context and start mode
        BuildersKt.c(coroutineScope, null, null, animateScrollLambda, 3);
        // Page 0 is logged as video; every other page, such as 1, is logged as photo.
        String tabName = page == 0 ? "video" : "photo";
        Pair<String, String> typeParam = new Pair<>("type", tabName);
        EventAgent.logEvent("enhance_history_tab_click", BundleKt.bundleOf(typeParam));
        return Unit.INSTANCE;
    }
}
