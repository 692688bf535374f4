/*
 * Click handler that opens BrowserActivity with the login-dialog source and text unless skipDialog
 * is set, and then always runs onDone.
 */
package app.callbacks;

import android.content.Context;

import app.analytics.EventParams;
import app.events.ScreenEvent;

import selnevia.instagram.video.downloader.photo.view.activity.BrowserActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class BrowserLoginAction implements Function0 {
    public final Context context;
    public final Function0 onDone;
    public final boolean skipDialog;
    public final String text;

    public BrowserLoginAction(boolean z, Context context, String str, Function0 onDone) {
        this.skipDialog = z;
        this.context = context;
        this.text = str;
        this.onDone = onDone;
    }

    @Override
    public final Object invoke() {
        String from = EventParams.of(ScreenEvent.PARSE_FAILED_LOGIN_DIALOG);
        // skipDialog only suppresses the screen; onDone below still runs, and it runs after the
        // start call when that call happens, so callers get their completion in both cases.
        if (!this.skipDialog) {
            BrowserActivity.Companion.start(this.context, from, this.text);
        }
        this.onDone.invoke();
        return Unit.INSTANCE;
    }
}
