/*
 * Keeps a static reference to the running Application in onCreate and subscribes the device to the
 * "main_notification" messaging topic. It also provides static toast helpers and one lazily built
 * Volley queue. The static members read instance, which is set only in onCreate, so they work only
 * after the app has started.
 */
package com.selvadex.net;

import android.app.Application;
import android.widget.Toast;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;
import com.google.firebase.messaging.FirebaseMessaging;

public class App extends Application {
    private static App instance;
    public static int singleNotificationId = 100;
    private RequestQueue requestQueue;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;

        FirebaseMessaging.getInstance().subscribeToTopic("main_notification");
    }

    public static synchronized void showToast(int message_res_id) {
        Toast.makeText(instance, message_res_id, Toast.LENGTH_SHORT).show();
    }

    public static synchronized void showToast(String message, int length) {
        Toast.makeText(instance, message, length).show();
    }

    public static App getInstance() {
        return instance;
    }

    /** The one Volley queue of the app, so that each request does not start dispatcher threads of its own. */
    public synchronized RequestQueue getRequestQueue() {
        // Built on first call only. The method is synchronized, so two threads calling at once
        // cannot each create a queue.
        if (requestQueue == null) requestQueue = Volley.newRequestQueue(this);
        return requestQueue;
    }
}
