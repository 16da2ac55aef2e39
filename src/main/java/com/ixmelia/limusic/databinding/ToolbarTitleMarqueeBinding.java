/*
 * Wraps the marquee toolbar title layout, whose only view is a TextView serving as both root and
 * toolbarTitle. Inflate creates it, optionally attaches it to a parent, and hands it to bind. Bind
 * checks the root for null and casts it, with no child lookups.
 */
package com.ixmelia.limusic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ixmelia.limusic.R;

public final class ToolbarTitleMarqueeBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView toolbarTitle;

  /**
   * rootView and toolbarTitle are the same object, as bind passes the one root for both.
   */
  private ToolbarTitleMarqueeBinding(@NonNull TextView rootView, @NonNull TextView toolbarTitle) {
    this.rootView = rootView;
    this.toolbarTitle = toolbarTitle;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarTitleMarqueeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolbarTitleMarqueeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached first so bind gets the TextView itself, then added to the parent if
    // requested.
    View root = inflater.inflate(R.layout.toolbar_title_marquee, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolbarTitleMarqueeBinding bind(@NonNull View rootView) {
    // Guards against a null root, which the later cast would otherwise let through into both
    // fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    TextView toolbarTitle = (TextView) rootView;

    return new ToolbarTitleMarqueeBinding((TextView) rootView, toolbarTitle);
  }
}
