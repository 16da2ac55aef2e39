// Stand-in for the AndroidX view-binding runtime (androidx.databinding:viewbinding), which no registry
// reachable here serves: only what the project's binding classes call.
package androidx.viewbinding;

import android.view.View;

import androidx.annotation.NonNull;

/** A generated binding: typed references to the views of one layout. */
public interface ViewBinding {
    /** The outermost view of the bound layout. */
    @NonNull
    View getRoot();
}
