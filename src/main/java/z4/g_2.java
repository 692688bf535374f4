/*
 * On each Play services task success, reads a static HiddenActivity field, drops its value, then
 * forwards the result to the held object's invoke.
 */
package z4;

import androidx.credentials.playservices.HiddenActivity;

import com.google.android.gms.tasks.OnSuccessListener;

public final class g_2 implements OnSuccessListener {
    public final i_2 a;

    public g_2(i_2 a) {
        this.a = a;
    }

    @Override
    public final void onSuccess(Object result) {
        int ignored = HiddenActivity.d;
        a.invoke(result);
    }
}
