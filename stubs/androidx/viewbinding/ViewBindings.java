// Stand-in for the AndroidX view-binding runtime (androidx.databinding:viewbinding), which no registry
// reachable here serves: only what the project's binding classes call.
package androidx.viewbinding;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.IdRes;
import androidx.annotation.Nullable;

/** Lookups used by the generated binding classes. */
public final class ViewBindings {
    private ViewBindings() {}

    /**
     * The view with the given id below rootView (the root itself is not matched), or null when
     * rootView is no ViewGroup or holds no such view.
     */
    @Nullable
    @SuppressWarnings("unchecked")
    public static <T extends View> T findChildViewById(View rootView, @IdRes int id) {
        if (!(rootView instanceof ViewGroup)) {
            return null;
        }
        ViewGroup group = (ViewGroup) rootView;
        for (int i = 0; i < group.getChildCount(); i++) {
            View found = group.getChildAt(i).findViewById(id);
            if (found != null) {
                return (T) found;
            }
        }
        return null;
    }
}
