/*
 * Forwards each successful Play services task result to the held object's invoke, after reading a
 * static field of HiddenActivity and dropping its value.
 */
package z4;

import androidx.credentials.playservices.HiddenActivity;

import com.google.android.gms.tasks.OnSuccessListener;

public final class a_2 implements OnSuccessListener {
    public final k_2 a;

    public a_2(k_2 a) {
        this.a = a;
    }

    @Override
    public final void onSuccess(Object result) {
        int ignored = HiddenActivity.d;
        a.invoke(result);
    }
}
