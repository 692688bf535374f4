/*
 * Wraps four small actions as one Kotlin no-argument function, picked by an int kind fixed at
 * construction, with one untyped target whose expected type depends on that kind. Kind 0 builds a
 * log line from a JSON array, kind 1 returns the activity unchanged, kind 2 opens an in-app web
 * page, and any other kind runs a wrapped callback.
 */
package app.download2;

import android.content.Context;

import app.download.EventAgent;

import selnevia.instagram.video.downloader.photo.enhance.enhance.page.EnhanceSaveActivity;
import selnevia.instagram.video.downloader.photo.ui.web.InsWebViewActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import org.json.JSONArray;

import app.init2.AppDependencyProvider;

public final class ActionInvoker implements Function0 {
    public final int kind;
    public final Object target;

    public ActionInvoker(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        // The target is cast inside each case, so a target of the wrong type for its kind fails
        // with ClassCastException only when invoke runs, not at construction.
        switch (kind) {
            case 0: {
                JSONArray arr = (JSONArray) target;
                return "BrowserTT:: storeCollectList: response xdt_api__v1__feed__timeline__connection: " + arr;
            }
            case 1: {
                EnhanceSaveActivity activity = (EnhanceSaveActivity) target;
                return activity;
            }
            case 2: {
                Context context = (Context) target;
                try {
                    // A failure to start the page is caught, printed and passed to
                    // EventAgent.recordError, so invoke still returns Unit instead of throwing.
                    InsWebViewActivity.Companion.start(context,
                            "https://policy.example/privacy-policy", "");
                } catch (Throwable e) {
                    e.printStackTrace();
                    AppDependencyProvider logger = EventAgent.logger;
                    EventAgent.recordError(e);
                }
                return Unit.INSTANCE;
            }
            // Any kind other than 0, 1 or 2, including negative values, lands here.
            default: {
                Function0 callback = (Function0) target;
                callback.invoke();
                return Unit.INSTANCE;
            }
        }
    }
}
