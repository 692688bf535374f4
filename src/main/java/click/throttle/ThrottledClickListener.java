/*
 * A click listener that forwards a click to a delegate only when at least debounceMillis have
 * passed since the last accepted click, measured with SystemClock.elapsedRealtime.
 */
package click.throttle;

import android.os.SystemClock;
import android.view.View;

public final class ThrottledClickListener implements View.OnClickListener {

    public final int debounceMillis;
    public final View.OnClickListener delegate;
    public final View target;

    public ThrottledClickListener(int waitMillis, View.OnClickListener listener, View view) {
        debounceMillis = waitMillis;
        delegate = listener;
        target = view;
    }

    @Override
    public final void onClick(View view) {
        // Enforce delay between allowed clicks.
        if ((SystemClock.elapsedRealtime() - ThemeUtils.lastTimestamp) < debounceMillis) {
            return;
        }
        // Updated even when delegate is null, so an accepted click still starts a new window.
        ThemeUtils.lastTimestamp = SystemClock.elapsedRealtime();
        if (delegate != null) {
            // The delegate receives the stored target view, not the view passed to onClick.
            delegate.onClick(target);
        }
    }
}
