/*
 * Gives typed, final access to the views of the activity_navidrome_settings layout: four text
 * inputs, two buttons and a toolbar. Both inflate overloads end in bind. bind resolves every
 * required ID under the root and only then calls the private constructor, so no instance exists
 * with a null field. getRoot hands back the same LinearLayout that bind received.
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

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.ixmelia.limusic.R;

/**
 * Binding for activity_navidrome_settings.xml.
 */
public final class ActivityNavidromeSettingsBinding implements ViewBinding {
  /**
   * Kept private and reached through getRoot, which narrows the ViewBinding return type from View
   * to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextInputEditText password;

  @NonNull
  public final MaterialButton saveButton;

  @NonNull
  public final TextInputEditText serverPort;

  @NonNull
  public final TextInputEditText serverUrl;

  @NonNull
  public final MaterialButton testButton;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextInputEditText username;

  /**
   * Private, so the only way to build an instance is through bind, after every view has been found
   * in the same tree.
   */
  private ActivityNavidromeSettingsBinding(@NonNull LinearLayout rootView,
      @NonNull TextInputEditText password, @NonNull MaterialButton saveButton,
      @NonNull TextInputEditText serverPort, @NonNull TextInputEditText serverUrl,
      @NonNull MaterialButton testButton, @NonNull Toolbar toolbar,
      @NonNull TextInputEditText username) {
    this.rootView = rootView;
    this.password = password;
    this.saveButton = saveButton;
    this.serverPort = serverPort;
    this.serverUrl = serverUrl;
    this.testButton = testButton;
    this.toolbar = toolbar;
    this.username = username;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNavidromeSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no parent to build layout params from, so the root's
    // layout_width and layout_height are not applied here.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNavidromeSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets false, so parent only supplies layout params and the attach happens
    // below. A true attachToParent needs a non-null parent, because addView is then called on it.
    View root = inflater.inflate(R.layout.activity_navidrome_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNavidromeSettingsBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its ID.
    int id;
    // Lookups run in a fixed order, password first and username last. When several IDs are absent
    // only the first is reported: if server_url and username are both missing, the message names
    // server_url.
    missingId: {
      id = R.id.password;
      TextInputEditText password = ViewBindings.findChildViewById(rootView, id);
      if (password == null) {
        break missingId;
      }

      id = R.id.save_button;
      MaterialButton saveButton = ViewBindings.findChildViewById(rootView, id);
      if (saveButton == null) {
        break missingId;
      }

      id = R.id.server_port;
      TextInputEditText serverPort = ViewBindings.findChildViewById(rootView, id);
      if (serverPort == null) {
        break missingId;
      }

      id = R.id.server_url;
      TextInputEditText serverUrl = ViewBindings.findChildViewById(rootView, id);
      if (serverUrl == null) {
        break missingId;
      }

      id = R.id.test_button;
      MaterialButton testButton = ViewBindings.findChildViewById(rootView, id);
      if (testButton == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.username;
      TextInputEditText username = ViewBindings.findChildViewById(rootView, id);
      if (username == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root type throws
      // ClassCastException here, even though every lookup succeeded.
      return new ActivityNavidromeSettingsBinding((LinearLayout) rootView, password, saveButton,
          serverPort, serverUrl, testButton, toolbar, username);
    }
    // getResourceName returns the full name in package:type/entry form, so the message says which
    // layout entry is missing, not just a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
