/*
 * Wraps the views of activity_performance_settings: three LinearLayout rows, two SwitchCompat
 * toggles, three TextViews and a toolbar, each as a final typed field. The inflate overloads
 * create the tree, and bind looks up the nine IDs beneath the root in a fixed order. bind throws
 * on the first absent ID, so a returned binding never holds a null view. Callers read or change
 * the switches and texts directly through the fields; the binding keeps no other state.
 */
package com.ixmelia.limusic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixmelia.limusic.R;

/**
 * Binding for activity_performance_settings.xml.
 */
public final class ActivityPerformanceSettingsBinding implements ViewBinding {
  /**
   * Returned by getRoot as a LinearLayout; it is the view handed to bind, not a copy.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout itemCrownHaptic;

  @NonNull
  public final LinearLayout itemLowPower;

  @NonNull
  public final LinearLayout itemProgressRate;

  @NonNull
  public final SwitchCompat switchCrownHaptic;

  @NonNull
  public final SwitchCompat switchLowPower;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView txtCrownHapticDesc;

  @NonNull
  public final TextView txtLowPowerDesc;

  @NonNull
  public final TextView txtProgressRate;

  /**
   * Ten arguments in the same order bind collects them. It is private, so only bind, after its
   * null checks, can call it.
   */
  private ActivityPerformanceSettingsBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout itemCrownHaptic, @NonNull LinearLayout itemLowPower,
      @NonNull LinearLayout itemProgressRate, @NonNull SwitchCompat switchCrownHaptic,
      @NonNull SwitchCompat switchLowPower, @NonNull Toolbar toolbar,
      @NonNull TextView txtCrownHapticDesc, @NonNull TextView txtLowPowerDesc,
      @NonNull TextView txtProgressRate) {
    this.rootView = rootView;
    this.itemCrownHaptic = itemCrownHaptic;
    this.itemLowPower = itemLowPower;
    this.itemProgressRate = itemProgressRate;
    this.switchCrownHaptic = switchCrownHaptic;
    this.switchLowPower = switchLowPower;
    this.toolbar = toolbar;
    this.txtCrownHapticDesc = txtCrownHapticDesc;
    this.txtLowPowerDesc = txtLowPowerDesc;
    this.txtProgressRate = txtProgressRate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPerformanceSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach, so the root's own layout_width and layout_height are not applied
    // until it is placed somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPerformanceSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets false so that parent is only used to build layout params. When
    // attachToParent is true the parent must be non-null, because addView is called on it right
    // after.
    View root = inflater.inflate(R.layout.activity_performance_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPerformanceSettingsBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its ID.
    int id;
    // Order is item_crown_haptic, item_low_power, item_progress_rate, switch_crown_haptic,
    // switch_low_power, toolbar, then the three text IDs. If switch_low_power and
    // txt_progress_rate are both absent, only switch_low_power is reported, and fixing it would
    // surface txt_progress_rate on the next call.
    missingId: {
      id = R.id.item_crown_haptic;
      LinearLayout itemCrownHaptic = ViewBindings.findChildViewById(rootView, id);
      if (itemCrownHaptic == null) {
        break missingId;
      }

      id = R.id.item_low_power;
      LinearLayout itemLowPower = ViewBindings.findChildViewById(rootView, id);
      if (itemLowPower == null) {
        break missingId;
      }

      id = R.id.item_progress_rate;
      LinearLayout itemProgressRate = ViewBindings.findChildViewById(rootView, id);
      if (itemProgressRate == null) {
        break missingId;
      }

      id = R.id.switch_crown_haptic;
      SwitchCompat switchCrownHaptic = ViewBindings.findChildViewById(rootView, id);
      if (switchCrownHaptic == null) {
        break missingId;
      }

      id = R.id.switch_low_power;
      SwitchCompat switchLowPower = ViewBindings.findChildViewById(rootView, id);
      if (switchLowPower == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.txt_crown_haptic_desc;
      TextView txtCrownHapticDesc = ViewBindings.findChildViewById(rootView, id);
      if (txtCrownHapticDesc == null) {
        break missingId;
      }

      id = R.id.txt_low_power_desc;
      TextView txtLowPowerDesc = ViewBindings.findChildViewById(rootView, id);
      if (txtLowPowerDesc == null) {
        break missingId;
      }

      id = R.id.txt_progress_rate;
      TextView txtProgressRate = ViewBindings.findChildViewById(rootView, id);
      if (txtProgressRate == null) {
        break missingId;
      }

      // Every lookup has passed by this point. The cast still requires the layout's top element to
      // be a LinearLayout, or ClassCastException is thrown.
      return new ActivityPerformanceSettingsBinding((LinearLayout) rootView, itemCrownHaptic,
          itemLowPower, itemProgressRate, switchCrownHaptic, switchLowPower, toolbar,
          txtCrownHapticDesc, txtLowPowerDesc, txtProgressRate);
    }
    // id holds the last ID assigned before the break, which is the one whose lookup returned null.
    // Its full resource name goes into the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
