/*
 * Binds the activity_progress_rate_settings layout, giving typed access to its root LinearLayout,
 * the radio_group_rate group, the radio_normal, radio_slow and radio_slowest buttons, and the
 * toolbar. inflate builds the tree and hands it to bind. bind checks the five ids one by one and
 * throws a NullPointerException on the first one that is absent.
 */
package com.ixmelia.limusic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixmelia.limusic.R;

public final class ActivityProgressRateSettingsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Held separately from the three buttons; the binding itself neither reads nor sets which button
   * is checked.
   */
  @NonNull
  public final RadioGroup radioGroupRate;

  @NonNull
  public final RadioButton radioNormal;

  @NonNull
  public final RadioButton radioSlow;

  @NonNull
  public final RadioButton radioSlowest;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Argument order must match the field assignments below; the three RadioButton parameters share
   * a type, so swapping two would still compile but bind the wrong button.
   */
  private ActivityProgressRateSettingsBinding(@NonNull LinearLayout rootView,
      @NonNull RadioGroup radioGroupRate, @NonNull RadioButton radioNormal,
      @NonNull RadioButton radioSlow, @NonNull RadioButton radioSlowest,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.radioGroupRate = radioGroupRate;
    this.radioNormal = radioNormal;
    this.radioSlow = radioSlow;
    this.radioSlowest = radioSlowest;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityProgressRateSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProgressRateSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true and a null parent this call succeeds but the addView below throws,
    // so that combination must be avoided.
    View root = inflater.inflate(R.layout.activity_progress_rate_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityProgressRateSettingsBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.radio_group_rate;
      RadioGroup radioGroupRate = ViewBindings.findChildViewById(rootView, id);
      if (radioGroupRate == null) {
        break missingId;
      }

      id = R.id.radio_normal;
      RadioButton radioNormal = ViewBindings.findChildViewById(rootView, id);
      if (radioNormal == null) {
        break missingId;
      }

      id = R.id.radio_slow;
      RadioButton radioSlow = ViewBindings.findChildViewById(rootView, id);
      if (radioSlow == null) {
        break missingId;
      }

      // Each button is looked up on its own beneath rootView, so a button missing from the layout
      // is reported even if radio_group_rate was found.
      id = R.id.radio_slowest;
      RadioButton radioSlowest = ViewBindings.findChildViewById(rootView, id);
      if (radioSlowest == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new ActivityProgressRateSettingsBinding((LinearLayout) rootView, radioGroupRate,
          radioNormal, radioSlow, radioSlowest, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
