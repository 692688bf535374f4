package app.recommend;

import android.content.Context;

import androidx.compose.runtime.w1_2;

import app.download.Analytics;
import app.init2.AppDependencyProvider;
import app.timeline2.InsUpUser;

import h40.d0_2;

import i40.w_2;

import selnevia.instagram.video.downloader.photo.view.activity.BaseCompatActivity;

import java.util.List;

import recommend.RecommendState;
import recommend.RecommendTab;
import recommend.RecommendViewModel;

import w40.a_2;

public final class RecommendClickAction implements a_2 {
    public final Context context;
    public final RecommendViewModel presenter;
    public final w1_2 state;

    public RecommendClickAction(Context context, RecommendViewModel recommendViewModel, w1_2 state) {
        this.context = context;
        this.presenter = recommendViewModel;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        AppDependencyProvider provider = Analytics.dependencyProvider;
        // The click is logged before any checks, so it is counted even when no download starts.
        Analytics.logEventWithFrom("recommend_post_click_batch", "bottom");
        List<RecommendTab> tabs = ((RecommendState) this.state.getValue()).tabs;
        // The state is read again here for the selected index. If the lookup yields null,
        // insUpUser stays null and no download starts.
        RecommendTab recommendTab = (RecommendTab) w_2.N(((RecommendState) this.state.getValue()).selectedTabIndex, tabs);
        InsUpUser insUpUser = recommendTab != null ? recommendTab.insUpUser : null;
        // A batch download needs both a user and a BaseCompatActivity context. Otherwise the click
        // only logs.
        if (insUpUser != null && (this.context instanceof BaseCompatActivity)) {
            this.presenter.onBatchDownloadClick(this.context, insUpUser);
        }
        return d0_2.a;
    }
}
