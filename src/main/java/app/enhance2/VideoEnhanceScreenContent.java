/*
 * Renders the top bar of the video enhance screen. It reads the current int from the collected
 * purchase state and passes it to AdjustPanelKt.AdjustTopBar with three callbacks bound to the
 * activity. The callbacks are a FailureLogSupplier, a function reference to onClickExport and one
 * to onClickAiCredits. Each is cached in a remember slot and rebuilt only when the slot is empty
 * or composer.changed reports a different activity.
 */
package app.enhance2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

import app.core.FailureLogSupplier;
import selnevia.instagram.video.downloader.photo.enhance.enhance.page.VideoEnhanceActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.reflect.KFunction;

public final class VideoEnhanceScreenContent implements Function2 {
    public final VideoEnhanceActivity onPrimary;
    public final State onSecondary;

    public VideoEnhanceScreenContent(VideoEnhanceActivity videoEnhanceActivity, MutableState state) {
        this.onPrimary = videoEnhanceActivity;
        this.onSecondary = state;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = ((Integer) obj2).intValue();
        // The body may be skipped only when the low two bits of the incoming flags equal 2; flags
        // of 0 or 3 make the first argument true.
        if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
            // Reading the value here ties this lambda to the state, so a newly emitted number
            // recomposes the top bar. The state must hold a Number when read, or the cast and
            // unboxing throw.
            int intValue2 = ((Number) this.onSecondary.getValue()).intValue();
            VideoEnhanceActivity activity = this.onPrimary;
            boolean changed = composer.changed(activity);
            Object rememberedValue = composer.rememberedValue();
            Composer.Companion companion = Composer.Companion;
            if (changed || rememberedValue == companion.getEmpty()) {
                rememberedValue = new FailureLogSupplier(activity, 5);
                composer.updateRememberedValue(rememberedValue);
            }
            Function0 function0 = (Function0) rememberedValue;
            boolean changed2 = composer.changed(activity);
            Object rememberedValue2 = composer.rememberedValue();
            if (changed2 || rememberedValue2 == companion.getEmpty()) {
                // This references the activity's onClickExport, whose descriptor "()V" shows it
                // takes no arguments, so it is cast to Function0 below.
                rememberedValue2 = new LaunchEnhanceRef(0, activity, VideoEnhanceActivity.class, "onClickExport", "onClickExport()V", 0);
                composer.updateRememberedValue(rememberedValue2);
            }
            Function0 function02 = (Function0) ((KFunction) rememberedValue2);
            boolean changed3 = composer.changed(activity);
            Object rememberedValue3 = composer.rememberedValue();
            if (changed3 || rememberedValue3 == companion.getEmpty()) {
                // This references onClickAiCredits, whose descriptor "(I)V" shows one int
                // argument, so it is used as a Function1.
                rememberedValue3 = new OpenCreditsRef(1, activity, VideoEnhanceActivity.class, "onClickAiCredits", "onClickAiCredits(I)V", 0);
                composer.updateRememberedValue(rememberedValue3);
            }
            // Passing 0 gives AdjustTopBar no changed flags. The three remembered values are read
            // back in this order on every recomposition, so their blocks must not be reordered.
            AdjustPanelKt.AdjustTopBar(intValue2, function0, function02, (Function1) ((KFunction) rememberedValue3), composer, 0);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
