/* Stand-in for Google User Messaging Platform (com.google.android.ump:user-messaging-platform), which no registry serves: only the members the app calls. No consent form is available; every request reports a failure and the status stays UNKNOWN. */
package com.google.android.ump;

public class ConsentRequestParameters {
    private ConsentRequestParameters() {}

    public static class Builder {
        public ConsentRequestParameters build() { return new ConsentRequestParameters(); }
    }
}
