/*
 * Function0 chosen by variant. Variant 0 returns B5.C(), 1 returns the signed request builder held
 * by PurchaseManager, and 2 returns a fixed log prefix. Any other value sets the shared
 * loadingFlowState to false and returns Unit.
 */
package app.callbacks2;

import com.inmobi.media.B5;

import kotlin.Unit;

import java.util.concurrent.ExecutorService;

import kotlinx.coroutines.flow.MutableStateFlow;

import app.main.MainUiState;
import app.s3.signing.SignedRequestBuilder;

import selnevia.instagram.video.downloader.photo.purchase.PurchaseManager;

import story.network.ReportExecutor;

import kotlin.jvm.functions.Function0;

public final class SettingsSupplier implements Function0 {
    public final int variant;

    public SettingsSupplier(int i) {
        this.variant = i;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                return B5.C();
            case 1:
                return (SignedRequestBuilder) PurchaseManager.signedRequestBuilder.getValue();
            case 2:
                ExecutorService executorService = ReportExecutor.executor;
                return "StoryLoginHelperTT:: reportStoryUrl2: ";
            default:
                // loadingFlowState is static, so clearing it here reaches every collector of that
                // MainUiState flow. getClass() throws on a null flow before setValue runs.
                MutableStateFlow mutableStateFlow = MainUiState.loadingFlowState;
                Boolean bool = Boolean.FALSE;
                mutableStateFlow.getClass();
                mutableStateFlow.setValue(bool);
                return Unit.INSTANCE;
        }
    }
}
