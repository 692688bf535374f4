/*
 * Pairs a captured object with a kind code to make a no-argument function. Invoke casts the object
 * according to the kind and runs one of seven actions, so a kind paired with an object of the
 * wrong type fails with ClassCastException.
 */
package androidx.room;

import android.app.Activity;

import androidx.compose.runtime.e2_2;

import app.download2.CommonJsHolder;

import app.download4.DownloadTask;

import floating.wrapper.HowToUseWrapper;

import selnevia.instagram.video.downloader.photo.view.activity.BrowserActivity;

import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class g0_2 implements Function0 {
    public final int b;
    public final Object c;

    public g0_2(Object obj, int kind) {
        this.b = kind;
        this.c = obj;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int kind = this.b;
        Object obj = this.c;
        switch (kind) {
            case 0:
                return RoomDatabase.b((Callable) obj);
            case 1:
                ((HowToUseWrapper) obj).resetType();
                return Unit.INSTANCE;
            case 2:
                // Builds a log text from the browser's retry count, placed between the two given
                // fragments.
                return e2_2.a(((BrowserActivity) obj).retryTimes, "BrowserTT:: onReceivedError: retryTimes=", ", error show");
            case 3:
                // The activity may be null, in which case nothing is finished but Unit is still
                // returned.
                Activity activity = ((CommonJsHolder) obj).activity;
                if (activity != null) {
                    activity.finish();
                }
                return Unit.INSTANCE;
            case 4:
                ((Function0) obj).invoke();
                return Unit.INSTANCE;
            case 5:
                return "process: downloadStatus: " + ((DownloadTask) obj).downloadStatus;
            default:
                ((Function1) obj).invoke(1);
                return Unit.INSTANCE;
        }
    }
}
