/*
 * Builds the history screen for a MediaEnhanceHistoryActivity by creating five callbacks bound to
 * that activity and caching each in the composer's remembered slots. The five remember blocks run
 * in a fixed order and each reads the next slot. Inserting, removing or reordering one block
 * therefore shifts which cached object every later block sees. The mode 0 path is a single
 * pass-through call with no caching.
 */
package app.fendaren;

import androidx.compose.foundation.layout.FillElement;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.ui.actions.ClickHandler;
import app.enhance2.FinishActivityFunction;
import app.enhance2.HistoryViewModel;
import app.enhance2.MediaEnhanceHistoryScreenKt;
import app.enhance2.MenuClickHandler;
import app.enhance2.ShareHistoryItemAction;
import selnevia.instagram.video.downloader.photo.enhance.enhance.page.MediaEnhanceHistoryActivity;

/**
 * Composable body with two variants. Mode 0 takes an androidx.compose.ui.Modifier target and shows the
 * floating animation. Mode 1 takes a MediaEnhanceHistoryActivity and shows the history screen.
 */
public final class SwitchableComposeLambda implements kotlin.jvm.functions.Function2 {
    /**
     * mode selects the branch and is fixed by the constructor; target holds the matching Modifier
     * or activity.
     */
    public final int mode;
    public final Object target;

    /**
     * The int argument is ignored and this form always fixes mode 0.
     */
    public SwitchableComposeLambda(androidx.compose.ui.Modifier target, int i) {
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
        switch (mode) {
            case 0: {
                Composer composer = (Composer) p1;
                ((Integer) p2).intValue();
                // The animation gets the Modifier and updateChangedFlags(7) instead of the
                // caller's p2.
                FloatingPermissionDialog.LottieFloatAnimation((androidx.compose.ui.Modifier) target, composer, RecomposeScopeImplKt.updateChangedFlags(7));
                return kotlin.Unit.INSTANCE;
            }
            default: {
                MediaEnhanceHistoryActivity activity = (MediaEnhanceHistoryActivity) target;
                Composer composer = (Composer) p1;
                int changed = (Integer) p2;
                int stability = MediaEnhanceHistoryActivity.STABILITY;
                // The history screen is built only when this check passes. Otherwise nothing is
                // drawn and composer.skipToGroupEnd() runs instead.
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    // The first argument to the container is the FillElement held in g_2.c.
                    FillElement fillElement = androidx.compose.foundation.layout.g_2.c;
                    // The view model is read from activity.viewModel on each executed pass and
                    // cast to HistoryViewModel, so it must hold that type.
                    HistoryViewModel state = (HistoryViewModel) activity.viewModel.getValue();
                    // Each callback is remembered and only rebuilt when the activity changes.
                    boolean changedFinish = composer.changedInstance(activity);
                    Object rememberedValue = composer.rememberedValue();
                    Composer.a_2.a empty = Composer.a_2.a;
                    // A slot is rebuilt when composer.changedInstance reports a change or when it still holds
                    // the Composer.a_2.a marker. The first pass therefore always stores a fresh
                    // callback.
                    if (changedFinish || rememberedValue == empty) {
                        // Built with the activity, its class, and the name and signature of
                        // finish. It is stored in the slot before use so that later passes can
                        // reuse it.
                        FinishActivityFunction finishFunction = new FinishActivityFunction(0, activity, MediaEnhanceHistoryActivity.class, "finish", "finish()V", 0);
                        composer.updateRememberedValue(finishFunction);
                        rememberedValue = finishFunction;
                    }
                    // The cast chain requires the slot to hold an object that is both a KFunction
                    // and a Function0.
                    kotlin.jvm.functions.Function0 onBack = (kotlin.jvm.functions.Function0) (kotlin.reflect.KFunction) rememberedValue;
                    boolean changedShare = composer.changedInstance(activity);
                    Object rememberedValue2 = composer.rememberedValue();
                    // Second slot: the share action bound to the activity, passed on as a
                    // one-argument function.
                    if (changedShare || rememberedValue2 == empty) {
                        rememberedValue2 = new ShareHistoryItemAction(activity);
                        composer.updateRememberedValue(rememberedValue2);
                    }
                    kotlin.jvm.functions.Function1 onShare = (kotlin.jvm.functions.Function1) rememberedValue2;
                    boolean changedClick = composer.changedInstance(activity);
                    Object rememberedValue3 = composer.rememberedValue();
                    // Third slot: a ClickHandler built from the activity and 1.
                    if (changedClick || rememberedValue3 == empty) {
                        rememberedValue3 = new ClickHandler(activity, 1);
                        composer.updateRememberedValue(rememberedValue3);
                    }
                    kotlin.jvm.functions.Function1 onClick = (kotlin.jvm.functions.Function1) rememberedValue3;
                    boolean changedPair = composer.changedInstance(activity);
                    Object rememberedValue4 = composer.rememberedValue();
                    // Fourth slot: TaggedPairLambda bound to the activity, used as the
                    // two-argument item action.
                    if (changedPair || rememberedValue4 == empty) {
                        rememberedValue4 = new TaggedPairLambda(activity);
                        composer.updateRememberedValue(rememberedValue4);
                    }
                    kotlin.jvm.functions.Function2 onItemAction = (kotlin.jvm.functions.Function2) rememberedValue4;
                    boolean changedMenu = composer.changedInstance(activity);
                    Object rememberedValue5 = composer.rememberedValue();
                    if (changedMenu || rememberedValue5 == empty) {
                        // Fifth slot: a MenuClickHandler naming onMenuClick with its JVM
                        // signature, which takes an int and a PhotoEnhanceResultModel and returns
                        // void.
                        MenuClickHandler menuClickHandler = new MenuClickHandler(2, activity, MediaEnhanceHistoryActivity.class, "onMenuClick", "onMenuClick(ILinstasaver/instagram/video/downloader/photo/enhance/enhance/data/PhotoEnhanceResultModel;)V", 0);
                        composer.updateRememberedValue(menuClickHandler);
                        rememberedValue5 = menuClickHandler;
                    }
                    // The view model and all five callbacks go to HistoryScreenContainer with
                    // flags 6, and the fifth is cast through KFunction to Function2.
                    MediaEnhanceHistoryScreenKt.HistoryScreenContainer(fillElement, state, onBack, onShare, onClick, onItemAction, (kotlin.jvm.functions.Function2) (kotlin.reflect.KFunction) rememberedValue5, composer, 6);
                } else {
                    composer.skipToGroupEnd();
                }
                return kotlin.Unit.INSTANCE;
            }
        }
    }
}
