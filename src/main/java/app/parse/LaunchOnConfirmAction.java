/*
 * Acts as a one-argument callback that expects a Boolean. On true it starts a RewardFhdSaver
 * coroutine for the stored post and source URL in the activity's lifecycle scope. On false it only
 * returns Unit.
 */
package app.parse;

import androidx.activity.ComponentActivity;

import com.synerix.android.ump.ins.data.InsPostData;

import kotlinx.coroutines.BuildersKt;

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
        // A null argument fails here with NullPointerException on unboxing.
        if (((Boolean) obj).booleanValue()) {
            // The lifecycle scope cancels the saver coroutine when the activity is destroyed.
            BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this.activity), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new FhdManager.RewardFhdSaver(this.post, this.sourceUrl, null));
        }
        return Unit.INSTANCE;
    }
}
