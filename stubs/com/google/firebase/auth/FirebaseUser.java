// Stand-in for Firebase Authentication's signed-in user (firebase-auth is not served here). The
// FirebaseAuth stand-in never has one; only the members the app reads are declared.
package com.google.firebase.auth;

import android.net.Uri;

public abstract class FirebaseUser {
    public abstract String getUid();

    public abstract String getEmail();

    public abstract String getDisplayName();

    public abstract Uri getPhotoUrl();
}
