// Stand-in for the GarriMex help-desk SDK, which no registry serves: the SDK's context holder.
package net.garrimex.config;

import android.content.Context;

public final class GarriMexContext {
    private static final GarriMexContext INSTANCE = new GarriMexContext();

    private Context context;

    private GarriMexContext() {
    }

    public static GarriMexContext getInstance() {
        return INSTANCE;
    }

    /** The context the SDK was started with; the stand-in is never started, so null. */
    public Context getContext() {
        return context;
    }
}
