/*
 * Function0 whose invoke performs one of three actions chosen by the type code given at
 * construction, casting the stored target to whatever that action needs. Code 0 calls dismiss on a
 * cb_2 and yields TRUE. Code 1 reads a placement string from a CustomNativeIntAdActivity's
 * launching intent. Any other code calls a Function1 with null and yields Unit.
 */
package app.compose;

import android.app.Activity;
import android.content.Intent;

import com.synerix.android.basead3.ui.CustomNativeIntAdActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ActionDispatcher implements Function0 {
    public final int type;
    public final Object target;

    public ActionDispatcher(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        int type = this.type;
        String placement = null;
        Object target = this.target;
        switch (type) {
            case 0:
                ((cb_2) target).dismiss();
                return Boolean.TRUE;
            case 1:
                {
                    Activity activity = (CustomNativeIntAdActivity) target;
                    Intent intent = activity.getIntent();
                    if (intent != null) {
                        placement = intent.getStringExtra("native_int_ad_placement");
                    }
                    // Falls back to the empty string when the activity has no intent or the extra
                    // is absent, so callers never get null from this branch.
                    return placement == null ? "" : placement;
                }
            default:
                {
                    ((Function1) target).invoke(null);
                    return Unit.INSTANCE;
                }
        }
    }
}
