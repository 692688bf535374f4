/* Stand-in for Google User Messaging Platform (com.google.android.ump:user-messaging-platform), which no registry serves: only the members the app calls. No consent form is available; every request reports a failure and the status stays UNKNOWN. */
package com.google.android.ump;

public class FormError {
    private final int errorCode;
    private final String message;

    public FormError(int errorCode, String message) {
        this.errorCode = errorCode;
        this.message = message;
    }

    public int getErrorCode() { return errorCode; }

    public String getMessage() { return message; }

    static FormError unavailable() { return new FormError(2, "Consent service unavailable: the SDK is a stand-in"); }
}
