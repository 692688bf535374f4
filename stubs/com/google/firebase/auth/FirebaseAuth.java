// Stand-in for Firebase Authentication (com.google.firebase:firebase-auth), which no registry serves
// here. Only the members the app calls: it signs nobody in, so there is never a current user, and
// signing out has nothing to undo.
package com.google.firebase.auth;

public class FirebaseAuth {
    private static final FirebaseAuth INSTANCE = new FirebaseAuth();

    protected FirebaseAuth() {
    }

    public static FirebaseAuth getInstance() {
        return INSTANCE;
    }

    /** Nobody is ever signed in. */
    public FirebaseUser getCurrentUser() {
        return null;
    }

    public void signOut() {
    }
}
