package net.garrimex.a;

import android.content.Context;
import android.text.TextUtils;

import net.garrimex.config.GarriMexContext;
import net.garrimex.utils.DeviceUuidFactory;

/**
 * User session state and identity encoding for GarriMex SDK.
 */
public class UserSession {
    public static String uid = "";
    public static String lastUid = "";
    public static String accountType = "";
    public static String sessionId = "";
    public static int sortType = 0;
    public static String lastToken = "";
    public static String lastIssueId = "";
    public static boolean uidOverride = false;
    public static String extraJson = "{}";
    public static String customKey = "";

    /**
     * Escape reserved characters in the incoming user ID.
     */
    private static String escapeIdPart(String id) {
        // Trims first, so only inner spaces become %20: " a/b c " gives "a%2Fb%20c". Escaping "|"
        // leaves the separator added in encodeUserId as the only raw "|".
        return id.trim()
                .replace("/", "%2F")
                .replace("+", "%2B")
                .replace("#", "%23")
                .replace(" ", "%20")
                .replace("|", "%7C");
    }

    /**
     * Encode a user ID. When Config.prefixWithDeviceId is set, the user ID is
     * prefixed by the device UUID. Invalid IDs yield the current uid.
     */
    public static String encodeUserId(String id) {
        // Invalid input returns the current uid, so setUid leaves uid unchanged and isUserChanged
        // compares oldUid with uid.
        if (!isValidId(id)) {
            return uid;
        }
        String encodedId = escapeIdPart(id);
        if (Config.prefixWithDeviceId) {
            return DeviceUuidFactory.id(GarriMexContext.getInstance().getContext()) + "|" + encodedId;
        }
        return encodedId;
    }

    /**
     * Check if an ID string is considered valid for user identity.
     */
    public static boolean isValidId(String id) {
        // Null, "", "0" and "-1" fail. The check runs before trimming, so "   " passes and encodes
        // to "".
        return !TextUtils.isEmpty(id) && !"0".equals(id) && !"-1".equals(id);
    }

    /**
     * Reset per-user session state (tokens and metadata) while keeping device uid.
     */
    public static void resetUser() {
        // uid, lastUid, uidOverride, sortType and customKey are kept.
        accountType = "anonymous";
        lastIssueId = "-1";
        extraJson = "{}";
        sessionId = "";
        lastToken = "";
    }

    /**
     * Initialize UID from app context and reset user state.
     */
    public static void initFromContext(Context context) {
        // The device id is stored as is, without escaping or a prefix.
        uid = DeviceUuidFactory.id(context);
        lastUid = "";
        resetUser();
    }

    /**
     * Set the current uid and store the override flag.
     */
    public static void setUid(String newUid, boolean override) {
        uid = encodeUserId(newUid);
        uidOverride = override;
    }

    /**
     * Determine whether the encoded candidate differs from the given uid.
     */
    public static boolean isUserChanged(String oldUid, String newUidCandidate) {
        String encodedNew = encodeUserId(newUidCandidate);
        return !TextUtils.equals(oldUid, encodedNew);
    }
}
