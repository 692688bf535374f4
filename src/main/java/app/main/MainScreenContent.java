/*
 * Compose content lambda that hosts the main screen's overlay layer: on each executing run it
 * calls a fixed sequence of dialog, sheet and screen composables, most taking only the composer.
 * The SettingsViewModel and MainViewModel captured at construction feed the first few, and two
 * State objects supply boolean flags, read on each run, for the download guide and the FHD
 * parse-failed dialog. When the incoming flags say nothing changed, the whole group is skipped.
 */
package app.main;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.State;
import androidx.compose.runtime.MutableState;

import app.callbacks.ParseDialogContentKt;
import app.callbacks.ParseFailedDialogKt;
import app.callbacks.ParseFailedVipDialogKt;
import app.compose.ui.ScoreDialogStarsComposeKt;
import app.dialog.FhdDownloadTipDialogKt;
import app.dialog.SettingsScreenKt;
import app.dialog2.FhdParseFailedDialogKt;
import app.dialog2.MergeFailedDialogKt;
import app.download.ui2.DownloadGuideDialogKt;
import app.download.ui3.MediaSelectSheetKt;
import app.fendaren.FloatingRemindDialogKt;
import app.guide.GuideScreenKt;
import app.permission.NotificationPermissionComposeDialogKt;
import app.purchase.screens.WebPayActivatedScreenKt;
import app.purchase.ui.ExpiredDialogScreenKt;
import app.purchase.ui.RetainScreenKt;
import app.skin.expired.SkinExpiredScreen;

import gift.dialog.HvlaGiftDialogKt;

import selnevia.instagram.video.downloader.photo.view.activity.SettingsViewModel;

import push.PushHandlerDialogKt;

import qualityselector.ComposeScreens;

import welfare.ui.AdFreeClaimSuccessDialogKt;
import welfare.ui.WelfareDialogKt2;
import welfare.ui.WelfareDialogsKt;
import welfare.ui.WelfareInfoDialogComposeKt;
import welfare.ui.WelfareScreens;

public final class MainScreenContent implements kotlin.jvm.functions.Function2 {
    public final SettingsViewModel $activity;
    public final MainViewModel $viewModel;
    /**
     * Both are read with getValue inside the composition, so Compose re-runs this body when either
     * value changes.
     */
    public final State $showBanner$delegate;
    public final State $showPromo$delegate;

    /**
     * $activity holds the SettingsViewModel. Both flag delegates arrive as MutableState and are kept as
     * State.
     */
    public MainScreenContent(SettingsViewModel settingsViewModel, MainViewModel mainViewModel, State showBanner, State showPromo) {
        this.$activity = settingsViewModel;
        this.$viewModel = mainViewModel;
        this.$showBanner$delegate = showBanner;
        this.$showPromo$delegate = showPromo;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int changed = (Integer) changedArg;
        // The low two bits of changed decide the first argument: changed = 2 gives false, letting
        // the composer skip, while 0 or 1 gives true.
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            SettingsViewModel settingsViewModel = this.$activity;
            MainViewModel mainViewModel = this.$viewModel;
            // Both view models go to QualitySelectorDialog. The settings dialog (SettingsContent)
            // takes only the settings model and FhdDownloadTipDialog only the main one.
            ComposeScreens.INSTANCE.QualitySelectorDialog(settingsViewModel, mainViewModel, composer, 0);
            FhdDownloadTipDialogKt.FhdDownloadTipDialog(mainViewModel, composer, 0);
            SettingsScreenKt.SettingsContent(settingsViewModel, composer, 0);
            AdFreeClaimSuccessDialogKt.AdFreeClaimSuccessDialog(composer, 0);
            // The banner flag (the download guide's) is read on each run and handed to
            // DownloadGuideDialog with its close, made once and kept across recompositions.
            boolean showBanner = (Boolean) this.$showBanner$delegate.getValue();
            // rememberedValue returns Composer.Companion.getEmpty() only while nothing is stored
            // at this slot, which is the first run.
            Object remembered = composer.rememberedValue();
            if (remembered == Composer.Companion.getEmpty()) {
                remembered = new WaterfallMrecBanners(0);
                composer.updateRememberedValue(remembered);
            }
            DownloadGuideDialogKt.DownloadGuideDialog((kotlin.jvm.functions.Function0) remembered, showBanner, composer, 0);
            // The second State's value feeds FhdParseFailedDialog directly; its other argument is
            // left null.
            FhdParseFailedDialogKt.FhdParseFailedDialog((Boolean) this.$showPromo$delegate.getValue(), null, composer, 0, 2);
            MergeFailedDialogKt.MergeFailedHost(null, composer, 0, 1);
            // The composables from here on take no view model or flag; each is called on every
            // executing run in this fixed order.
            ParseDialogContentKt.InvalidUrlDialog(composer, 0);
            ParseFailedVipDialogKt.ParseFailedDialog(composer, 0);
            ParseFailedDialogKt.ParseFailedPreview(composer, 0);
            // The welfare group: seven welfare composables in a row, from WelfareScreen to
            // ExchangeDialog.
            WelfareScreens.WelfareScreen(null, composer, 0);
            WelfareInfoDialogComposeKt.WelfareInfoDialog(composer, 0);
            WelfareDialogsKt.RewardDialog(composer, 0);
            WelfareDialogKt2.WelfareDialog(composer, 0);
            WelfareDialogsKt.CheckInDialog(composer, 0);
            WelfareDialogsKt.TaskDialog(composer, 0);
            WelfareDialogsKt.ExchangeDialog(composer, 0);
            SkinExpiredScreen.SkinExpired(composer, 0);
            MediaSelectSheetKt.ShowMediaSelectSheet(composer, 0);
            FloatingRemindDialogKt.FloatingRemindScreen(composer, 0);
            PushHandlerDialogKt.PushHandlerDialog(composer, 0);
            GuideScreenKt.GuideScreen(composer, 0);
            ScoreDialogStarsComposeKt.ShowScoreDialogIfNeeded(composer, 0);
            RetainScreenKt.RetainScreen(composer, 0);
            ExpiredDialogScreenKt.ExpiredDialogScreen(composer, 0);
            NotificationPermissionComposeDialogKt.NotificationPermissionComposeDialog(composer, 0);
            HvlaGiftDialogKt.HvlaGiftDialog(composer, 0);
            WebPayActivatedScreenKt.WebPayActivatedScreen(composer, 0);
        } else {
            // When skipped, the composer keeps the output of the last run and none of the calls
            // above are made.
            composer.skipToGroupEnd();
        }
        return kotlin.Unit.INSTANCE;
    }
}
