package app.download2;

import kotlinx.coroutines.flow.FlowKt;
import selnevia.instagram.video.downloader.photo.purchase.PurchaseHelper.AdFreeSkuFlow;
import selnevia.instagram.video.downloader.photo.purchase.PurchaseManager;

import kotlin.jvm.functions.Function0;

/**
 * Kind 0 returns fixed log text. Any other kind starts an AdFreeSkuFlow over the current purchase
 * state and returns what FlowKt.stateIn returns.
 */
public final class ParseStoryLambda implements Function0 {
    public final int kind;

    public ParseStoryLambda(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return "BrowserTT 单个story帖子解析";
            default:
                PurchaseManager.INSTANCE.getClass();
                // Each invoke launches a new flow, so repeated calls start repeated collections.
                return FlowKt.stateIn(new AdFreeSkuFlow(PurchaseManager.getState()), kotlinx.coroutines.CoroutineScopeKt.CoroutineScope(kotlinx.coroutines.Dispatchers.getMain()), kotlinx.coroutines.flow.SharingStarted.Companion.getEagerly(), null);
        }
    }
}
