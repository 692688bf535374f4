/*
 * Builds the screen root. It reads the two view models from the fragment's lazy holders and
 * remembers six callbacks that close over the fragment or the ComposeView. It then passes them all
 * to CreationsScreen. ComposeViewContentLambda creates it inside the app theme. The remembered
 * objects live in the composer's slots, so recomposition reuses the same instances instead of
 * allocating new ones.
 */
package aigc.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.platform.ComposeView;

import aigc.picker.ui.AigcGalleryPermissionViewModel;

import app.callbacks2.PopularTemplateOpener;
import app.download.view.ClickActionInvoker;
import app.download.view.FunctionDispatcher;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ScreenRootLambda implements Function2 {
    public final AiGenerateFragment fragment;
    public final ComposeView composeView;

    public ScreenRootLambda(AiGenerateFragment fragment, ComposeView composeView) {
        this.fragment = fragment;
        this.composeView = composeView;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = ((Integer) obj2).intValue();
        // Runs unless the low two bits of the mask are 2 and skipping is allowed; otherwise
        // skipToGroupEnd leaves the remembered slots untouched.
        if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
            AiGenerateFragment fragment = this.fragment;
            // The view models are read from the fragment's lazy holders on every pass; they are
            // not remembered here.
            AiGenerateViewModel viewModel = (AiGenerateViewModel) fragment.viewModelLazy.getValue();
            AigcGalleryPermissionViewModel galleryPermissionViewModel = (AigcGalleryPermissionViewModel) fragment.galleryPermissionViewModelLazy.getValue();
            // Each callback is remembered and only recreated when the instance it captures changes.
            boolean fragmentChanged = composer.changedInstance(fragment);
            // rememberedValue reads slots by position, so the six remember blocks must keep this
            // order and count. Inserting or reordering one would hand a block the object cached
            // for another on the next recomposition, and the cast that follows would fail.
            Object remembered = composer.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            // The Empty sentinel marks a slot that was never filled, so the first pass always
            // creates the object. Later passes rebuild it only when changedInstance reports a
            // different fragment.
            if (fragmentChanged || remembered == empty) {
                remembered = new FragmentAction(fragment, 0);
                composer.updateRememberedValue(remembered);
            }
            Function0 action = (Function0) remembered;
            ComposeView composeView = this.composeView;
            boolean viewChanged = composer.changedInstance(composeView);
            Object remembered2 = composer.rememberedValue();
            if (viewChanged || remembered2 == empty) {
                // This callback closes over the ComposeView rather than the fragment, so its
                // rebuild is keyed on that instance.
                remembered2 = new ClickActionInvoker(composeView, 1);
                composer.updateRememberedValue(remembered2);
            }
            Function0 secondaryAction = (Function0) remembered2;
            // Each block calls changedInstance itself instead of reusing an earlier result. Each
            // call reads and records the fragment in its own slot, so sharing one result would
            // shift the slot layout.
            boolean fragmentChanged2 = composer.changedInstance(fragment);
            Object remembered3 = composer.rememberedValue();
            if (fragmentChanged2 || remembered3 == empty) {
                remembered3 = new PopularTemplateOpener(fragment, 1);
                composer.updateRememberedValue(remembered3);
            }
            Function1 callback = (Function1) remembered3;
            boolean fragmentChanged3 = composer.changedInstance(fragment);
            Object remembered4 = composer.rememberedValue();
            if (fragmentChanged3 || remembered4 == empty) {
                remembered4 = new FragmentItemAction(fragment, 0);
                composer.updateRememberedValue(remembered4);
            }
            Function1 secondaryCallback = (Function1) remembered4;
            boolean fragmentChanged4 = composer.changedInstance(fragment);
            Object remembered5 = composer.rememberedValue();
            if (fragmentChanged4 || remembered5 == empty) {
                remembered5 = new FunctionDispatcher(fragment, 1);
                composer.updateRememberedValue(remembered5);
            }
            Function1 tertiaryCallback = (Function1) remembered5;
            boolean fragmentChanged5 = composer.changedInstance(fragment);
            Object remembered6 = composer.rememberedValue();
            if (fragmentChanged5 || remembered6 == empty) {
                remembered6 = new TemplateClickHandler(fragment);
                composer.updateRememberedValue(remembered6);
            }
            // The sixth remembered value is cast to Function4 inline, and the 0 mask carries no
            // change bits from this scope.
            CreationsScreenKt.CreationsScreen(viewModel, galleryPermissionViewModel, action, secondaryAction, callback, secondaryCallback, tertiaryCallback, (kotlin.jvm.functions.Function4) remembered6, composer, 0);
        } else {
            // Skipping also skips every remember block, so the cached callbacks stay exactly as
            // they were.
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
