/*
 * Compose content lambda for the browser screen. It reads the current URL, the load progress and
 * the size of the visited set from state holders, then passes them with three remembered callbacks
 * to BrowserPanel. Each callback lives in a composer remember slot and is rebuilt when the
 * activity instance changes. The slot reads happen in a fixed order, so adding or reordering
 * remembered values shifts which slot each read returns.
 */
package app.ui.handlers;

import app.ui.actions.ViewActionHandler;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

import app.download2.BrowserComposablesKt;

import kotlinx.coroutines.flow.MutableStateFlow;

import selnevia.instagram.video.downloader.photo.view.activity.BrowserActivity;

import java.util.HashSet;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import floating.wrapper.ActionProvider;

public final class BrowserComposeContent implements Function2 {
    public final BrowserActivity activity;
    public final State progressState;

    public final State urlState;

    public final MutableState visitedSet;
    public BrowserComposeContent(BrowserActivity browserActivity, MutableState urlState, MutableState progressState, MutableState mutableState) {
        this.activity = browserActivity;
        this.urlState = urlState;
        this.progressState = progressState;
        this.visitedSet = mutableState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int changed = ((Integer) obj2).intValue();
        MutableStateFlow sharedState = BrowserActivity.sharedState;
        // Skips the whole body when the low two bits of changed equal 2, which means no inputs
        // changed.
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            String url = (String) this.urlState.getValue();
            float progress = ((Number) this.progressState.getValue()).floatValue();
            MutableState visitedSet = this.visitedSet;
            // Only the set's size reaches the panel. A value that is not a HashSet throws
            // ClassCastException.
            int size = ((HashSet) visitedSet.getValue()).size();
            BrowserActivity browserActivity = this.activity;
            // each callback is remembered and rebuilt only when the activity instance changes
            boolean activityChanged = composer.changedInstance(browserActivity);
            Object actionHandler = composer.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            // The empty sentinel marks a slot that was never filled, so the handler is also
            // created on the first composition.
            if (activityChanged || actionHandler == empty) {
                actionHandler = new ViewActionHandler(browserActivity, 1);
                composer.updateRememberedValue(actionHandler);
            }
            Function1 onAction = (Function1) actionHandler;
            boolean activityChanged2 = composer.changedInstance(browserActivity);
            Object actionProvider = composer.rememberedValue();
            if (activityChanged2 || actionProvider == empty) {
                actionProvider = new ActionProvider(browserActivity, 2);
                composer.updateRememberedValue(actionProvider);
            }
            Function0 onClick = (Function0) actionProvider;
            boolean activityChanged3 = composer.changedInstance(browserActivity);
            Object selectionReset = composer.rememberedValue();
            if (activityChanged3 || selectionReset == empty) {
                // This callback also captures visitedSet, but only the activity is compared. While
                // the activity stays the same, the remembered instance stays bound to the
                // visitedSet it was first built with.
                selectionReset = new SelectionStateReset(browserActivity, visitedSet);
                composer.updateRememberedValue(selectionReset);
            }
            // The trailing 0 passes no change flags, so BrowserPanel compares its arguments
            // itself.
            BrowserComposablesKt.BrowserPanel(url, progress, size, onAction, onClick, (Function1) selectionReset, composer, 0);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
