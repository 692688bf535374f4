/*
 * Root composable content for PhotoEnhanceActivity. It renders PhotoEnhancePageKt.EnhanceScreen
 * with the activity's view model and three callbacks bound to the activity. Each callback is kept
 * in a remember slot of the composer, so recompositions reuse the same instance until the activity
 * reference changes. The three remember blocks must stay in this order, because remembered values
 * are read back by position.
 */
package app.enhance2;

import androidx.compose.runtime.Composer;

import floating.wrapper.ClickAction;
import floating.wrapper.SaveOrBuyAction;
import selnevia.instagram.video.downloader.photo.enhance.enhance.page.PhotoEnhanceActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class PhotoEnhanceContent implements Function2 {

    public final PhotoEnhanceActivity arg;

    public PhotoEnhanceContent(PhotoEnhanceActivity photoEnhanceActivity) {
        this.arg = photoEnhanceActivity;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = ((Integer) obj2).intValue();
        // The first argument is false only when the low two bits of the flags equal 2. For
        // example, flags of 2 let the composer skip the body, while 0 or 3 make the first argument
        // true.
        if (composer.shouldExecute((intValue & 3) != 2, 1 & intValue)) {
            PhotoEnhanceActivity photoEnhanceActivity = arg;
            PhotoEnhanceViewModel viewModel = photoEnhanceActivity.getViewModel();

            boolean changed = composer.changed(photoEnhanceActivity);
            Object rememberedValue = composer.rememberedValue();

            Composer.Companion companion = Composer.Companion;
            // A new ClickAction is built on first composition or when composer.changed reports a
            // different activity. Otherwise the cached instance is reused.
            if (changed || rememberedValue == companion.getEmpty()) {
                rememberedValue = new ClickAction(photoEnhanceActivity, 4);
                composer.updateRememberedValue(rememberedValue);
            }

            Function0 function0 = (Function0) rememberedValue;
            boolean changed2 = composer.changed(photoEnhanceActivity);
            Object rememberedValue2 = composer.rememberedValue();

            // This is the second slot, following the same rule, and it holds the Function1 passed
            // to EnhanceScreen as its third argument.
            if (changed2 || rememberedValue2 == companion.getEmpty()) {
                rememberedValue2 = new EnhancePageClickHandler(photoEnhanceActivity);
                composer.updateRememberedValue(rememberedValue2);
            }

            Function1 function1 = (Function1) rememberedValue2;
            boolean changed3 = composer.changed(photoEnhanceActivity);
            Object rememberedValue3 = composer.rememberedValue();

            // This is the third slot, whose SaveOrBuyAction becomes EnhanceScreen's fourth
            // argument.
            if (changed3 || rememberedValue3 == companion.getEmpty()) {
                rememberedValue3 = new SaveOrBuyAction(photoEnhanceActivity, 1);
                composer.updateRememberedValue(rememberedValue3);
            }

            PhotoEnhancePageKt.EnhanceScreen(viewModel, function0, function1, (Function1) rememberedValue3, composer, 0);
        } else {
            // When the body is skipped, the group's earlier output is kept as it is.
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
