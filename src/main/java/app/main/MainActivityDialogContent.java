package app.main;

import androidx.compose.runtime.j_2;

import app.theme.AppTheme;

import selnevia.instagram.video.downloader.photo.main.MainActivity;

public final class MainActivityDialogContent implements w40.p_2 {
    public final MainActivity activity;

    public MainActivityDialogContent(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        j_2 composer = (j_2) composerArg;
        int changed = (Integer) changedArg;
        if (composer.C(changed & 1, (changed & 3) != 2)) {
            // Themes a WalletStateContent for this activity. A new content object is constructed
            // on each run of this body.
            AppTheme.Theme(null, l1.g_2.c(-1009379519, composer, new WalletStateContent(this.activity)), composer, 48, 1);
        } else {
            composer.l();
        }
        return h40.d0_2.a;
    }
}
