package com.google.firebase.messaging;

/**
 * Stand-in for Firebase Cloud Messaging, a push service that can't be had here: it keeps the
 * topics the app subscribes to and delivers nothing.
 */
public class FirebaseMessaging {
    private static final FirebaseMessaging INSTANCE = new FirebaseMessaging();
    private final java.util.Set<String> topics = new java.util.HashSet<>();

    public static FirebaseMessaging getInstance() {
        return INSTANCE;
    }

    public void subscribeToTopic(String topic) {
        topics.add(topic);
    }
}
