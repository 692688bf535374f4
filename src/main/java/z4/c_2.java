/*
 * Passes each successful Play services task result straight to the held object's invoke, after a
 * discarded read of a static HiddenActivity field.
 */
package z4;

import androidx.credentials.playservices.HiddenActivity;

import com.google.android.gms.tasks.OnSuccessListener;

public final class c_2 implements OnSuccessListener {
    public final j_2 a;

    public c_2(j_2 a) {
        this.a = a;
    }

    @Override
    public final void onSuccess(Object result) {
        int ignored = HiddenActivity.d;
        a.invoke(result);
    }
}
