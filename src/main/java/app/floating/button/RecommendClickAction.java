/*
 * Function0 sharing one MutableState between two click paths. Type 0 passes a chosen SKU package
 * to a callback and then stores it as the selection. Any other type logs a batch-download click
 * and, for the selected recommend tab's user, starts a batch download from an activity context.
 */
package app.floating.button;

import android.content.Context;

import androidx.compose.runtime.MutableState;

import selnevia.instagram.video.downloader.photo.view.activity.BaseCompatActivity;

import java.util.List;

import kotlin.collections.CollectionsKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlin.Unit;

import app.download.EventAgent;
import app.init2.AppDependencyProvider;
import app.paywall.model.SkuPackageBean;
import recommend.RecommendState;
import recommend.RecommendTab;
import recommend.RecommendViewModel;

public final class RecommendClickAction implements Function0 {

    public final int type;

    public final MutableState $state;

    public final Object $secondArg;

    public final Object $firstArg;


    /**
     * For type 0, firstArg and secondArg are a Function1 and a SkuPackageBean, and the state holds
     * a SkuPackageBean. Otherwise they are a Context and a RecommendViewModel, and the state holds
     * a RecommendState.
     */
    public RecommendClickAction(Object firstArg, Object secondArg, MutableState mutableState, int i) {

        this.type = i;

        this.$firstArg = firstArg;

        this.$secondArg = secondArg;

        this.$state = mutableState;
    }

    @Override
    public final Object invoke() {

        int i = this.type;
        MutableState state = this.$state;
        Object obj = this.$firstArg;
        Object obj2 = this.$secondArg;

        switch (i) {
            case 0:
                Function1 function1 = (Function1) obj;
                SkuPackageBean skuPackageBean = (SkuPackageBean) obj2;
                // The callback runs before the state update, so the state still holds the previous
                // selection while it runs.
                function1.invoke(skuPackageBean);
                state.setValue(skuPackageBean);
                return Unit.INSTANCE;

            default:
                Context context = (Context) obj;
                RecommendViewModel recommendViewModel = (RecommendViewModel) obj2;
                String str = "top";
                AppDependencyProvider appDependencyProvider = EventAgent.logger;
                // Logged before any check, so the event is recorded even when no download starts.
                EventAgent.logEventWithFrom("recommend_post_click_batch", str);
                List list = ((RecommendState) state.getValue()).getTabs();
                // getOrNull turns an out-of-range selected index, such as 3 with two tabs, into
                // null, which skips the download.
                RecommendTab recommendTab = (RecommendTab) CollectionsKt.getOrNull(list, ((RecommendState) state.getValue()).getSelectedTabIndex());
                Object insUpUser = recommendTab != null ? recommendTab.getInsUpUser() : null;
                // Contexts that are not a BaseCompatActivity, such as an application context, lead
                // to no download.
                if (insUpUser != null && (context instanceof BaseCompatActivity)) {
                    recommendViewModel.onBatchDownloadClick(context, recommendTab.getInsUpUser());

                }
                return Unit.INSTANCE;
        }
    }
}
