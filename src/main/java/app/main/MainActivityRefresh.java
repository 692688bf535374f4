/*
 * Zero-argument Kotlin function that calls refresh on the MainActivity it was built with and
 * returns Unit, letting that refresh be passed around as a callback.
 */
package app.main;

import selnevia.instagram.video.downloader.photo.main.MainActivity;

public final class MainActivityRefresh implements kotlin.jvm.functions.Function0 {
    public final MainActivity activity;

    public MainActivityRefresh(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final Object invoke() {
        this.activity.refresh();
        return kotlin.Unit.INSTANCE;
    }
}
