package android.net.http;

import org.apache.http.client.HttpClient;

/**
 * Stand-in for the phone's org.apache.http.legacy class, which android-all lacks: Volley names it
 * on its pre-Gingerbread path, so it must exist for Volley to load; it is never called here.
 */
public abstract class AndroidHttpClient implements HttpClient {
    /**
     * Always throws here; the real class returns a new client.
     */
    public static AndroidHttpClient newInstance(String userAgent) {
        throw new UnsupportedOperationException("Volley uses HurlStack on this API level");
    }
}
