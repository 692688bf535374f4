/*
 * Handles a batch-download click on the recommend screen. It logs an analytics event and looks up
 * the currently selected tab in the Compose state. When that tab has an InsUpUser and the context
 * is a BaseCompatActivity, it passes both to RecommendViewModel.onBatchDownloadClick.
 */
package app.recommend;

import android.content.Context;

import androidx.compose.runtime.MutableState;

import app.analytics.Analytics;
import app.init2.AppDependencyProvider;
import app.timeline2.InsUpUser;

import kotlin.Unit;

import kotlin.collections.CollectionsKt;

import selnevia.instagram.video.downloader.photo.view.activity.BaseCompatActivity;

import java.util.List;

import recommend.RecommendState;
import recommend.RecommendTab;
import recommend.RecommendViewModel;

import kotlin.jvm.functions.Function0;

public final class RecommendClickAction implements Function0 {
    public final Context context;
    public final RecommendViewModel presenter;
    public final MutableState state;

    public RecommendClickAction(Context context, RecommendViewModel recommendViewModel, MutableState state) {
        this.context = context;
        this.presenter = recommendViewModel;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        AppDependencyProvider provider = Analytics.dependencyProvider;
        // The event is logged on every click, even when no download is started below.
        Analytics.logEventWithFrom("recommend_post_click_batch", "bottom");
        List<RecommendTab> tabs = ((RecommendState) this.state.getValue()).tabs;
        // getOrNull returns null for an index outside tabs. For example, with three tabs and
        // selectedTabIndex 5, nothing is started.
        RecommendTab recommendTab = (RecommendTab) CollectionsKt.getOrNull(tabs, ((RecommendState) this.state.getValue()).selectedTabIndex);
        InsUpUser insUpUser = recommendTab != null ? recommendTab.insUpUser : null;
        if (insUpUser != null && (this.context instanceof BaseCompatActivity)) {
            this.presenter.onBatchDownloadClick(this.context, insUpUser);
        }
        return Unit.INSTANCE;
    }
}
