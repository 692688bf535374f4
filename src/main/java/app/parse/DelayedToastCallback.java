package app.parse;

import app.core.DownloadingTipsRunnable;

import com.blankj.utilcode.util.q_2;

import h40.d0_2;

import w40.l_2;

public final class DelayedToastCallback implements l_2 {
    public DelayedToastCallback() {
    }

    @Override // w40.l_2
    public final Object invoke(Object obj) {
        // The argument must be a non-null Boolean. False does nothing besides returning d0_2.a.
        if (((Boolean) obj).booleanValue()) {
            q_2.b(new DownloadingTipsRunnable(), 1000L);
        }
        return d0_2.a;
    }
}
