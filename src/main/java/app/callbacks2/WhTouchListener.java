/*
 * Touch listener that passes each view and event to the static Wh.a and returns its result as the
 * consumed flag.
 */
package app.callbacks2;

import android.view.MotionEvent;
import android.view.View;

import com.inmobi.media.Wh;

public final class WhTouchListener implements View.OnTouchListener {
    @Override // android.view.View.OnTouchListener
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        return Wh.a(view, motionEvent);
    }
}
