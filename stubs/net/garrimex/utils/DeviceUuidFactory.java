// Stand-in for the GarriMex help-desk SDK, which no registry serves: a random id made once per
// installation and kept in the app's preferences.
package net.garrimex.utils;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

public final class DeviceUuidFactory {
    private static final String PREFS = "garrimex_device";
    private static final String KEY = "device_uuid";

    private DeviceUuidFactory() {
    }

    public static synchronized String id(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        String id = prefs.getString(KEY, null);
        if (id == null) {
            id = UUID.randomUUID().toString();
            prefs.edit().putString(KEY, id).apply();
        }
        return id;
    }
}
