/*
 * Wraps the embedded search toolbar layout, a LinearLayout root holding a clear-search image
 * button and a text input. The inflate overloads inflate the layout and pass its root to bind.
 * Bind finds the button, then the input, by id and builds the binding. If either lookup returns
 * null, bind converts the id it was searching for into a resource name and throws a
 * NullPointerException carrying it. The root is reachable only through getRoot, not through a
 * field.
 */
package com.ixmelia.limusic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixmelia.limusic.R;

public final class ToolbarSearchEmbeddedBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton btnClearSearch;

  @NonNull
  public final EditText searchInput;

  private ToolbarSearchEmbeddedBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton btnClearSearch, @NonNull EditText searchInput) {
    this.rootView = rootView;
    this.btnClearSearch = btnClearSearch;
    this.searchInput = searchInput;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarSearchEmbeddedBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, leaving the toolbar detached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolbarSearchEmbeddedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and calling addView separately ensures bind receives the LinearLayout root
    // rather than the parent.
    View root = inflater.inflate(R.layout.toolbar_search_embedded, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolbarSearchEmbeddedBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.btn_clear_search;
      ImageButton btnClearSearch = ViewBindings.findChildViewById(rootView, id);
      if (btnClearSearch == null) {
        break missingId;
      }

      id = R.id.search_input;
      EditText searchInput = ViewBindings.findChildViewById(rootView, id);
      if (searchInput == null) {
        break missingId;
      }

      // The root is cast only after both children are found, so a missing child is reported before
      // a root of the wrong type would raise ClassCastException.
      return new ToolbarSearchEmbeddedBinding((LinearLayout) rootView, btnClearSearch, searchInput);
    }
    // With searchInput missing, id still holds R.id.search_input, so the message names that
    // resource, not btn_clear_search.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
