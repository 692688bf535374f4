package app.parse;

import androidx.activity.ComponentActivity;

import com.synerix.android.ump.ins.data.InsPostData;

import r70.h_2;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;
import androidx.lifecycle.LifecycleOwnerKt;

public final class LaunchOnConfirmAction implements Function1 {
    public final ComponentActivity activity;
    public final InsPostData post;
    public final String sourceUrl;

    public LaunchOnConfirmAction(ComponentActivity componentActivity, InsPostData insPostData, String str) {
        this.activity = componentActivity;
        this.post = insPostData;
        this.sourceUrl = str;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // The argument must be a non-null Boolean. Only true builds a RewardFhdSaver for post and
        // sourceUrl and passes it on together with activity.
        if (((Boolean) obj).booleanValue()) {
            h_2.c(LifecycleOwnerKt.getLifecycleScope(this.activity), null, null, new FhdManager.RewardFhdSaver(this.post, this.sourceUrl, null), 3);
        }
        return Unit.INSTANCE;
    }
}
