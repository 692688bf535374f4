// Stand-in for Firebase Functions (com.google.firebase:firebase-functions), which no registry serves:
// the answer of a callable function.
package com.google.firebase.functions;

public class HttpsCallableResult {
    private final Object data;

    HttpsCallableResult(Object data) {
        this.data = data;
    }

    /** The function's result: a Map, a List, a String, a Number, a Boolean, or null. */
    public Object getData() {
        return data;
    }
}
