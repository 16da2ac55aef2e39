/*
 * Wraps the section-header layout, whose root is a single TextView. inflate() builds the layout
 * and passes its root to bind(), which checks and casts that root, so the same view is reachable
 * as both getRoot() and txtSectionHeader.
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

public final class ItemNotificationSectionHeaderBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView txtSectionHeader;

  private ItemNotificationSectionHeaderBinding(@NonNull final TextView rootView,
      @NonNull final TextView txtSectionHeader) {
    this.rootView = rootView;
    this.txtSectionHeader = txtSectionHeader;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNotificationSectionHeaderBinding inflate(
      @NonNull final LayoutInflater inflater) {
    // With no parent, the inflated root gets no parent layout params until a caller adds it
    // somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNotificationSectionHeaderBinding inflate(
      @NonNull final LayoutInflater inflater, @Nullable final ViewGroup parent,
      final boolean attachToParent) {
    // The parent is passed only so the inflater can resolve layout params; attaching waits for the
    // flag below, and asking to attach with a null parent throws at addView.
    final View root = inflater.inflate(R.layout.item_notification_section_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNotificationSectionHeaderBinding bind(@NonNull final View rootView) {
    // A null root fails here with the parameter name instead of inside the cast; a non-TextView
    // root throws ClassCastException on the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root view is itself the header text view.
    final TextView textView = (TextView) rootView;
    return new ItemNotificationSectionHeaderBinding(textView, textView);
  }
}
