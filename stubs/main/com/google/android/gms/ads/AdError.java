package com.google.android.gms.ads;

/**
 * Stand-in for the ad service's error.
 */
public class AdError {
    private final String message;

    public AdError(String message) {
        this.message = message;
    }

    /**
     * Gives only the message, unlike the real AdError, whose description is JSON.
     */
    @Override
    public String toString() {
        return message;
    }
}
