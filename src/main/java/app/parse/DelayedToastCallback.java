package app.parse;

import app.core.DownloadingTipsRunnable;

import com.blankj.utilcode.util.ThreadUtils;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

public final class DelayedToastCallback implements Function1 {
    public DelayedToastCallback() {
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // The argument must be a non-null Boolean. False does nothing besides returning Unit.INSTANCE.
        if (((Boolean) obj).booleanValue()) {
            ThreadUtils.runOnUiThreadDelayed(new DownloadingTipsRunnable(), 1000L);
        }
        return Unit.INSTANCE;
    }
}
