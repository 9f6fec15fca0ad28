/*
 * A single-method callback that hands a caught message's text to the implementer.
 */
package com.selvadex.net.utils;

public interface OnSmsCatchListener<T> {
    void onSmsCatch(String message);
}
