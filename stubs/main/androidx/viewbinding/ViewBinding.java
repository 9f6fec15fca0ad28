package androidx.viewbinding;

import android.view.View;

/**
 * Working copy of AndroidX ViewBinding's interface (not served here): a binding's root view.
 */
public interface ViewBinding {
    View getRoot();
}
