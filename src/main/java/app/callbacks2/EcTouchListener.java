/*
 * Touch listener that passes each view and event to the static Ec.a and returns its result as the
 * consumed flag.
 */
package app.callbacks2;

import android.view.MotionEvent;
import android.view.View;

import com.inmobi.media.Ec;

public final class EcTouchListener implements View.OnTouchListener {
    @Override // android.view.View.OnTouchListener
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        return Ec.a(view, motionEvent);
    }
}
