/*
 * Action for a claimed skin reward. It opens ThemePreviewActivity through its launcher with the
 * tag WelfareSkinClaimSuccessDialog, the skin id from skinState and UnlockType.SHARE, then sets
 * the view model's taskStateFlow to a new SkinClaimShow.
 */
package welfare.ui;

import android.content.Context;

import app.welfare.data.SkinClaimShow;

import selnevia.instagram.video.downloader.photo.themes.config.UnlockType;
import selnevia.instagram.video.downloader.photo.themes.ui.ThemePreviewActivity;
import selnevia.instagram.video.downloader.photo.welfare.state.SkinWelfareUIState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.flow.MutableStateFlow;

public final class SkinClaimAction implements Function0 {
    public final SkinWelfareUIState skinState;

    public final WelfareDialogViewModel viewModel;

    public final Context appContext;

    public SkinClaimAction(Context appContext, SkinWelfareUIState skinState, WelfareDialogViewModel viewModel) {
        this.appContext = appContext;
        this.skinState = skinState;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke() {
        ThemePreviewActivity.ThemePreviewLauncher.launch(this.appContext, "WelfareSkinClaimSuccessDialog", this.skinState.getSkinId(), UnlockType.SHARE);
        // The flow is updated only after launch returns, so the launch call always runs before the
        // new SkinClaimShow is set.
        MutableStateFlow stateFlow = this.viewModel.taskStateFlow;
        SkinClaimShow info = new SkinClaimShow();
        // Throws NullPointerException if taskStateFlow is null, before setValue is reached.
        stateFlow.getClass();
        stateFlow.setValue(info);
        return Unit.INSTANCE;
    }
}
