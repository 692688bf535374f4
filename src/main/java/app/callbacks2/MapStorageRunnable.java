/*
 * Captures a map and a context so that N5.a can later receive both on whatever thread runs this
 * Runnable.
 */
package app.callbacks2;

import android.content.Context;

import com.inmobi.media.N5;

import java.util.LinkedHashMap;
import java.util.Map;

public final class MapStorageRunnable implements Runnable {
    public final Map map;
    public final Context context;

    public MapStorageRunnable(LinkedHashMap map, Context context) {
        // The map is stored by reference, so changes made to it before run executes are visible to
        // N5.a.
        this.map = map;
        this.context = context;
    }

    @Override
    public void run() {
        N5.a(map, context);
    }
}
