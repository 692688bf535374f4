// Stand-in for the GarriMex help-desk SDK (support chat, FAQs, tickets), which no registry serves:
// nothing is sent to the help desk; the push token handed to it is only kept.
package net.garrimex.init;

import net.garrimex.config.enums.PushPlatform;
import net.garrimex.event.AsyncEventListener;

/** The SDK's static front. */
public final class GarriMexSupport {
    private static String pushToken = "";
    private static PushPlatform pushPlatform;

    private GarriMexSupport() {
    }

    /** The version this stand-in reports in the app's init log. */
    public static String getSDKVersion() {
        return "stand-in";
    }

    /** Keeps the push token that the help desk would use to reach this device. */
    public static void setPushTokenAndPlatform(String token, PushPlatform platform) {
        pushToken = token == null ? "" : token;
        pushPlatform = platform;
    }

    /** Registers a listener for the desk's async events (unread counts); the stand-in raises none. */
    public static void registerAsyncEventListener(AsyncEventListener listener) {
    }

    /**
     * Opens the support chat, told which screen the user came from. The stand-in has no chat:
     * nothing opens.
     */
    public static void showConversation(android.content.Context context, String entrance) {
    }
}
