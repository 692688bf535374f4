/*
 * Zero-argument callback whose behaviour is picked by the mode given at construction. Mode 0 asks
 * AdvertHelper to load an MREC banner on the reward unit id. Every other mode sets the main
 * screen's shared loading flow to false and returns Unit.
 */
package app.advert;

import ads.banner2.BannerSize;

import app.core.ScreenMetrics;

import kotlin.Unit;

import app.main.MainUiState;

import kotlin.jvm.functions.Function0;
import com.blankj.utilcode.util.SizeUtils;

public final class MrecAdLoader implements Function0 {
    public final int mode;

    public MrecAdLoader(int i) {
        this.mode = i;
    }

    @Override
    public final Object invoke() {
        switch (this.mode) {
            case 0:
                AdvertHelper advertHelper = AdvertHelper.INSTANCE;
                advertHelper.getClass();
                // Banner width is the screen width minus a 16dp margin on each side.
                return AdvertHelper.loadBanner(AdvertHelper.getRewardUnitId(), BannerSize.MREC, ScreenMetrics.INSTANCE.getScreenWidthPixels() - SizeUtils.dp2px(16.0F) * 2);
            // Any nonzero mode lands here, so observers of MainUiState.loadingFlowState see false.
            default:
                kotlinx.coroutines.flow.MutableStateFlow loadingFlowState = MainUiState.loadingFlowState;
                Boolean valueOf = Boolean.FALSE;
                // The getClass call only forces a null check, so a null flow throws here before
                // setValue.
                loadingFlowState.getClass();
                loadingFlowState.setValue(valueOf);
                return Unit.INSTANCE;
        }
    }
}
