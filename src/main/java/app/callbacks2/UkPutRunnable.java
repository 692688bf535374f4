/*
 * Captures a Uk instance and a parameter map so that the static Uk.b can later receive both on
 * whatever thread runs this Runnable.
 */
package app.callbacks2;

import com.inmobi.media.Uk;

import java.util.HashMap;
import java.util.Map;

public final class UkPutRunnable implements Runnable {
    public final Uk target;
    public final Map params;

    public UkPutRunnable(Uk target, HashMap params) {
        this.target = target;
        this.params = params;
    }

    @Override
    public void run() {
        Uk.b(target, params);
    }
}
