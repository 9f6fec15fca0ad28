package com.selvadex.net.utils;

public class StringUtils {
    public static boolean isEmpty(CharSequence charSequence) {
        // Whitespace-only text counts as empty, so "  " returns true.
        return charSequence == null || charSequence.toString().trim().length() == 0;
    }

    // Valid when not blank and free of dots
    public static boolean validApp(String text) {
        // For example, "abc" passes, while "a.b", null and "" fail.
        if (isEmpty(text)||text.contains("."))
            return false;
        return true;
    }
}
