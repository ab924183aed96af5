/*
 * Stand-in for Firebase Instance ID: answers as the service does on a device without Google Play
 * services, with no token.
 */
package com.google.firebase.iid;

public final class FirebaseInstanceId {

    private static final FirebaseInstanceId instance = new FirebaseInstanceId();

    public static FirebaseInstanceId getInstance() {
        return instance;
    }

    public String getToken() {
        return null;
    }
}
