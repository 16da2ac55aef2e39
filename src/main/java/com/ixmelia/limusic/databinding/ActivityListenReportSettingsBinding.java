/*
 * Holds typed references to the views of a settings screen with four text fields, two switches,
 * save and test buttons and a toolbar, so calling code can use them without repeated lookups. Both
 * inflate overloads end in bind, and a caller holding an existing root can call bind directly.
 * bind looks up each required child by ID and builds one instance whose final fields stay tied to
 * that view tree.
 */
package com.ixmelia.limusic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Switch;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.ixmelia.limusic.R;

public final class ActivityListenReportSettingsBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot; typed as LinearLayout because bind casts the root to
   * that class, so a layout whose top element is another class fails there with a
   * ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextInputEditText baseUrl;

  @NonNull
  public final TextInputEditText deviceName;

  @NonNull
  public final TextInputEditText password;

  @NonNull
  public final MaterialButton saveButton;

  /**
   * A platform Switch, not SwitchCompat: the layout must declare a Switch or a subclass at this
   * ID, or the typed assignment in bind throws a ClassCastException.
   */
  @NonNull
  public final Switch switchEnable;

  @NonNull
  public final Switch switchInsecure;

  @NonNull
  public final MaterialButton testButton;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextInputEditText username;

  private ActivityListenReportSettingsBinding(@NonNull LinearLayout rootView,
      @NonNull TextInputEditText baseUrl, @NonNull TextInputEditText deviceName,
      @NonNull TextInputEditText password, @NonNull MaterialButton saveButton,
      @NonNull Switch switchEnable, @NonNull Switch switchInsecure,
      @NonNull MaterialButton testButton, @NonNull Toolbar toolbar,
      @NonNull TextInputEditText username) {
    this.rootView = rootView;
    this.baseUrl = baseUrl;
    this.deviceName = deviceName;
    this.password = password;
    this.saveButton = saveButton;
    this.switchEnable = switchEnable;
    this.switchInsecure = switchInsecure;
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
  public static ActivityListenReportSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityListenReportSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater take layout parameters from it, while attachToRoot stays
    // false, so the view is added to the parent only by the explicit step below.
    View root = inflater.inflate(R.layout.activity_listen_report_settings, parent, false);
    // A true attachToParent with a null parent fails at addView, so callers passing true must
    // supply a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityListenReportSettingsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup stores its ID in id before searching, so a break leaves id naming the first
    // missing view in this order; for example, if base_url and device_name are found but password
    // is not, the block exits there and the message names the password ID.
    missingId: {
      id = R.id.base_url;
      TextInputEditText baseUrl = ViewBindings.findChildViewById(rootView, id);
      if (baseUrl == null) {
        break missingId;
      }

      id = R.id.device_name;
      TextInputEditText deviceName = ViewBindings.findChildViewById(rootView, id);
      if (deviceName == null) {
        break missingId;
      }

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

      id = R.id.switch_enable;
      Switch switchEnable = ViewBindings.findChildViewById(rootView, id);
      if (switchEnable == null) {
        break missingId;
      }

      id = R.id.switch_insecure;
      Switch switchInsecure = ViewBindings.findChildViewById(rootView, id);
      if (switchInsecure == null) {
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

      return new ActivityListenReportSettingsBinding((LinearLayout) rootView, baseUrl, deviceName,
          password, saveButton, switchEnable, switchInsecure, testButton, toolbar, username);
    }
    // The resource name turns the numeric ID into a readable name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
