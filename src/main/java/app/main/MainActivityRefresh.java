package app.main;

import selnevia.instagram.video.downloader.photo.main.MainActivity;

/**
 * Callback that asks the held activity to refresh each time it is invoked.
 */
public final class MainActivityRefresh implements w40.a_2 {
    public final MainActivity activity;

    public MainActivityRefresh(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final Object invoke() {
        this.activity.refresh();
        return h40.d0_2.a;
    }
}
