/*
 * Kind 0 opens the system app-details settings screen for a fixed package name, and kind 2 runs a
 * held callback. Every other kind, including 1, builds an error message from the length of an
 * Object array held in arg.
 */
package app.core;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;


import app.format.EnumFormatter;

public final class AppSettingsOpener implements kotlin.jvm.functions.Function0 {
    public final int kind;
    public final Object arg;

    public AppSettingsOpener(Object t, int i) {
        this.kind = i;
        this.arg = t;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        Object arg = this.arg;
        switch (kind) {
            case 0:
                Context context = (Context) arg;
                // Any exception from building or starting the intent is caught and its failure
                // wrapper is discarded. If the screen cannot open, the caller still gets plain
                // kotlin.Unit.INSTANCE.
                try {
                    Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
                    intent.setFlags(268435456);
                    // Uri.fromParts with the scheme package builds the data URI that the settings
                    // action reads to pick which app to show.
                    intent.setData(Uri.fromParts("package", "instagram.video.downloader.story.saver.ig", null));
                    context.startActivity(intent);
                    kotlin.Unit unit = kotlin.Unit.INSTANCE;
                } catch (Throwable th) {
                    kotlin.ResultKt.createFailure(th);
                }
                return kotlin.Unit.INSTANCE;
            case 2:
                kotlin.jvm.functions.Function0 callback = (kotlin.jvm.functions.Function0) arg;
                callback.invoke();
                return kotlin.Unit.INSTANCE;
            default:
                return EnumFormatter.format(((Object[]) arg).length, "Invalid fetch args number:");
        }
    }
}
