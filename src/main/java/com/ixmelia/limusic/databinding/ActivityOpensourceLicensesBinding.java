/*
 * Binds activity_opensource_licenses to a LinearLayout container and a toolbar held in final
 * fields. bind creates an instance only after both IDs resolve under the root.
 */
package com.ixmelia.limusic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixmelia.limusic.R;

/**
 * Binding for activity_opensource_licenses.xml.
 */
public final class ActivityOpensourceLicensesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout containerLicenses;

  @NonNull
  public final Toolbar toolbar;

  private ActivityOpensourceLicensesBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout containerLicenses, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.containerLicenses = containerLicenses;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOpensourceLicensesBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to the three-argument form with no parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOpensourceLicensesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only shapes layout params, because the inflater is told not to
    // attach. Attaching is done by addView below and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_opensource_licenses, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOpensourceLicensesBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its ID.
    int id;
    // container_licenses is checked before toolbar, so if both are absent the error names
    // container_licenses.
    missingId: {
      id = R.id.container_licenses;
      LinearLayout containerLicenses = ViewBindings.findChildViewById(rootView, id);
      if (containerLicenses == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root is cast, so this binding only fits a layout whose top element is a LinearLayout.
      return new ActivityOpensourceLicensesBinding((LinearLayout) rootView, containerLicenses,
          toolbar);
    }
    // Turns the failing numeric ID into its package:type/entry name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
