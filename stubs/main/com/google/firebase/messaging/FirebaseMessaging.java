package com.google.firebase.messaging;

/**
 * Stand-in for Firebase Cloud Messaging, a push service that can't be had here: subscribing does
 * nothing and no message is ever delivered.
 */
public class FirebaseMessaging {
    private static final FirebaseMessaging INSTANCE = new FirebaseMessaging();

    public static FirebaseMessaging getInstance() {
        return INSTANCE;
    }

    /**
     * Does nothing, unlike the real call, which subscribes and returns a Task.
     */
    public void subscribeToTopic(String topic) {
    }
}
