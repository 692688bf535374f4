// Stand-in for the GarriMex help-desk SDK, which no registry serves: the push services a token
// can come from.
package net.garrimex.config.enums;

public enum PushPlatform {
    FIREBASE
}
