package app.fendaren;

import androidx.compose.foundation.layout.FillElement;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.t2_2;

import app.ui.actions.ClickHandler;
import app.enhance2.FinishActivityFunction;
import app.enhance2.HistoryViewModel;
import app.enhance2.MediaEnhanceHistoryScreenKt;
import app.enhance2.MenuClickHandler;
import app.enhance2.ShareHistoryItemAction;
import selnevia.instagram.video.downloader.photo.enhance.enhance.page.MediaEnhanceHistoryActivity;

/**
 * Composable body with two variants. Mode 0 takes an androidx.compose.ui.d_2 target and shows the
 * floating animation. Mode 1 takes a MediaEnhanceHistoryActivity and shows the history screen.
 */
public final class SwitchableComposeLambda implements w40.p_2 {
    public final int mode;
    public final Object target;

    /**
     * The int argument is ignored and mode is always 0.
     */
    public SwitchableComposeLambda(androidx.compose.ui.d_2 target, int i) {
        this.mode = 0;
        this.target = target;
    }

    public SwitchableComposeLambda(MediaEnhanceHistoryActivity target) {
        this.mode = 1;
        this.target = target;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        int mode = this.mode;
        Object target = this.target;
        // Any mode other than 0 takes the history branch, so target must then be a
        // MediaEnhanceHistoryActivity or the cast throws.
        switch (mode) {
            case 0: {
                Composer composer = (Composer) p1;
                ((Integer) p2).intValue();
                FloatingPermissionDialog.LottieFloatAnimation((androidx.compose.ui.d_2) target, composer, t2_2.b(7));
                return h40.d0_2.a;
            }
            default: {
                MediaEnhanceHistoryActivity activity = (MediaEnhanceHistoryActivity) target;
                Composer composer = (Composer) p1;
                int changed = (Integer) p2;
                int stability = MediaEnhanceHistoryActivity.STABILITY;
                // The history screen is built only when this check passes. Otherwise nothing is
                // drawn and composer.l() runs instead.
                if (composer.C(changed & 1, (changed & 3) != 2)) {
                    FillElement fillElement = androidx.compose.foundation.layout.g_2.c;
                    // The view model state is read on every pass and is not stored with the
                    // callbacks.
                    HistoryViewModel state = (HistoryViewModel) activity.viewModel.getValue();
                    // Each callback is remembered and only rebuilt when the activity changes.
                    boolean changedFinish = composer.L(activity);
                    Object rememberedValue = composer.I();
                    Composer.a_2.a empty = Composer.a_2.a;
                    // A slot is rebuilt when composer.L reports a change or when it still holds
                    // the Composer.a_2.a marker. The first pass therefore always stores a fresh
                    // callback.
                    if (changedFinish || rememberedValue == empty) {
                        FinishActivityFunction finishFunction = new FinishActivityFunction(0, activity, MediaEnhanceHistoryActivity.class, "finish", "finish()V", 0);
                        composer.D(finishFunction);
                        rememberedValue = finishFunction;
                    }
                    w40.a_2 onBack = (w40.a_2) (d50.g_2) rememberedValue;
                    boolean changedShare = composer.L(activity);
                    Object rememberedValue2 = composer.I();
                    if (changedShare || rememberedValue2 == empty) {
                        rememberedValue2 = new ShareHistoryItemAction(activity);
                        composer.D(rememberedValue2);
                    }
                    w40.l_2 onShare = (w40.l_2) rememberedValue2;
                    boolean changedClick = composer.L(activity);
                    Object rememberedValue3 = composer.I();
                    if (changedClick || rememberedValue3 == empty) {
                        rememberedValue3 = new ClickHandler(activity, 1);
                        composer.D(rememberedValue3);
                    }
                    w40.l_2 onClick = (w40.l_2) rememberedValue3;
                    boolean changedPair = composer.L(activity);
                    Object rememberedValue4 = composer.I();
                    if (changedPair || rememberedValue4 == empty) {
                        rememberedValue4 = new TaggedPairLambda(activity);
                        composer.D(rememberedValue4);
                    }
                    w40.p_2 onItemAction = (w40.p_2) rememberedValue4;
                    boolean changedMenu = composer.L(activity);
                    Object rememberedValue5 = composer.I();
                    if (changedMenu || rememberedValue5 == empty) {
                        MenuClickHandler menuClickHandler = new MenuClickHandler(2, activity, MediaEnhanceHistoryActivity.class, "onMenuClick", "onMenuClick(ILinstasaver/instagram/video/downloader/photo/enhance/enhance/data/PhotoEnhanceResultModel;)V", 0);
                        composer.D(menuClickHandler);
                        rememberedValue5 = menuClickHandler;
                    }
                    // The callbacks are passed in this order: back, share, click, item action,
                    // menu.
                    MediaEnhanceHistoryScreenKt.HistoryScreenContainer(fillElement, state, onBack, onShare, onClick, onItemAction, (w40.p_2) (d50.g_2) rememberedValue5, composer, 6);
                } else {
                    composer.l();
                }
                return h40.d0_2.a;
            }
        }
    }
}
