/*
 * Wraps the letter index layout, whose CoordinatorLayout root holds a single LinearLayout found by
 * ID. Either inflate method produces a root and passes it to bind, which looks up the container
 * and throws a NullPointerException naming its resource if the container is absent.
 */
package com.ixmelia.limusic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixmelia.limusic.R;

public final class LayoutLetterIndexBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final LinearLayout letterContainer;

  private LayoutLetterIndexBinding(@NonNull CoordinatorLayout rootView,
      @NonNull LinearLayout letterContainer) {
    this.rootView = rootView;
    this.letterContainer = letterContainer;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLetterIndexBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLetterIndexBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_letter_index, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * With only one lookup, the ID is checked inline instead of through a labeled break. The root
   * must be a CoordinatorLayout, or the cast in the return throws ClassCastException.
   */
  @NonNull
  public static LayoutLetterIndexBinding bind(@NonNull View rootView) {
    int id = R.id.letter_container;
    LinearLayout letterContainer = ViewBindings.findChildViewById(rootView, id);
    if (letterContainer == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(
          rootView.getResources().getResourceName(id)));
    }

    return new LayoutLetterIndexBinding((CoordinatorLayout) rootView, letterContainer);
  }
}
