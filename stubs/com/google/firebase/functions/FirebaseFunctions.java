// Stand-in for Firebase Functions (com.google.firebase:firebase-functions), which no registry serves:
// the callable-function protocol over plain HTTPS (POST {"data": ...}, answer {"result": ...}), so a
// stand-in server at the function's URL can answer the app's calls.
package com.google.firebase.functions;

import java.net.URL;

/** Makes references to callable server functions. */
public class FirebaseFunctions {
    private static final FirebaseFunctions INSTANCE = new FirebaseFunctions();

    public static FirebaseFunctions getInstance() {
        return INSTANCE;
    }

    /** A function reached at its full URL. */
    public HttpsCallableReference getHttpsCallableFromUrl(URL url) {
        return new HttpsCallableReference(url);
    }
}
