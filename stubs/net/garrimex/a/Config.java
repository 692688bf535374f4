// Stand-in for the GarriMex help-desk SDK, which no registry serves: the SDK setting that the
// in-tree UserSession reads.
package net.garrimex.a;

public final class Config {
    /** Whether user ids are sent prefixed with the device id; off unless the app turns it on. */
    public static boolean prefixWithDeviceId = false;

    private Config() {
    }
}
