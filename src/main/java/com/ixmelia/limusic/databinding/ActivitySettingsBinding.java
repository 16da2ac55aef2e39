/*
 * Binds the activity_settings layout: a root LinearLayout holding four TextInputEditText fields
 * (password, server_port, server_url, username), the save_button and test_button buttons, and a
 * toolbar. bind checks those seven ids in alphabetical order, password first and username last. It
 * constructs the binding only when all of them resolve; otherwise it throws a NullPointerException
 * naming the first missing one.
 */
package com.ixmelia.limusic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.ixmelia.limusic.R;

public final class ActivitySettingsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextInputEditText password;

  @NonNull
  public final Button saveButton;

  /**
   * serverPort is a text field like the others; the binding holds only the view, so any parsing of
   * its contents into a number is up to the caller.
   */
  @NonNull
  public final TextInputEditText serverPort;

  @NonNull
  public final TextInputEditText serverUrl;

  @NonNull
  public final Button testButton;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextInputEditText username;

  /**
   * Four parameters share the TextInputEditText type, so the compiler cannot catch a swapped
   * argument; keep the order in step with the field assignments.
   */
  private ActivitySettingsBinding(@NonNull LinearLayout rootView,
      @NonNull TextInputEditText password, @NonNull Button saveButton,
      @NonNull TextInputEditText serverPort, @NonNull TextInputEditText serverUrl,
      @NonNull Button testButton, @NonNull Toolbar toolbar, @NonNull TextInputEditText username) {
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
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating without a parent leaves the caller to attach getRoot, for example as an activity's
    // content view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingsBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.password;
      TextInputEditText password = ViewBindings.findChildViewById(rootView, id);
      if (password == null) {
        break missingId;
      }

      id = R.id.save_button;
      Button saveButton = ViewBindings.findChildViewById(rootView, id);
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
      Button testButton = ViewBindings.findChildViewById(rootView, id);
      if (testButton == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // username is checked last, so it is only reported missing when the six earlier ids were all
      // found.
      id = R.id.username;
      TextInputEditText username = ViewBindings.findChildViewById(rootView, id);
      if (username == null) {
        break missingId;
      }

      return new ActivitySettingsBinding((LinearLayout) rootView, password, saveButton, serverPort,
          serverUrl, testButton, toolbar, username);
    }
    // Runs only when a break left the block, so id still holds the id that was just found missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
