package app.main;

import androidx.compose.runtime.j_2;

import app.wallet.WalletStateKt;

import selnevia.instagram.video.downloader.photo.main.MainActivity;

public final class WalletStateContent implements w40.p_2 {
    public final MainActivity activity;

    public WalletStateContent(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        j_2 composer = (j_2) composerArg;
        int changed = (Integer) changedArg;
        if (composer.C(changed & 1, (changed & 3) != 2)) {
            // The wallet state is read on each run and cast to Boolean. A non-Boolean value fails
            // the cast before WalletState is called.
            WalletStateKt.WalletState((Boolean) n6.b_2.c(this.activity.getViewModel().walletState, null, composer, 0, 7).getValue(), composer, 0);
        } else {
            composer.l();
        }
        return h40.d0_2.a;
    }
}
