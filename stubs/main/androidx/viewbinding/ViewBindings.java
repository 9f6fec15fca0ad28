package androidx.viewbinding;

import android.view.View;
import android.view.ViewGroup;

/**
 * Working copy of AndroidX ViewBinding's lookup (not served here).
 */
public class ViewBindings {
    private ViewBindings() {
    }

    /**
     * The view with the id among the root's descendants, the root itself left out; null if none.
     */
    public static <T extends View> T findChildViewById(View rootView, int id) {
        if (!(rootView instanceof ViewGroup)) {
            return null;
        }
        ViewGroup rootGroup = (ViewGroup) rootView;
        for (int i = 0; i < rootGroup.getChildCount(); i++) {
            T view = rootGroup.getChildAt(i).findViewById(id);
            if (view != null) {
                return view;
            }
        }
        return null;
    }
}
