/*
 * Binds the visualizer style screen, which holds a toolbar, a radio group and three radio buttons
 * labelled ambient, capsule and minimal. inflate builds the layout detached from any parent, adds
 * it to a parent only when asked, and then hands the root to bind. bind resolves each required
 * view once and either returns a binding holding all of them or throws, naming the first id it
 * could not find.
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

public final class ActivityVisualizerStyleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RadioButton radioAmbient;

  @NonNull
  public final RadioButton radioCapsule;

  @NonNull
  public final RadioGroup radioGroupStyle;

  @NonNull
  public final RadioButton radioMinimal;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Private, so the only way to get an instance is through bind, after all five lookups have
   * returned non-null views.
   */
  private ActivityVisualizerStyleBinding(@NonNull LinearLayout rootView,
      @NonNull RadioButton radioAmbient, @NonNull RadioButton radioCapsule,
      @NonNull RadioGroup radioGroupStyle, @NonNull RadioButton radioMinimal,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.radioAmbient = radioAmbient;
    this.radioCapsule = radioCapsule;
    this.radioGroupStyle = radioGroupStyle;
    this.radioMinimal = radioMinimal;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVisualizerStyleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVisualizerStyleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false so that the returned view is the layout's root; attaching is
    // done by addView, which throws NullPointerException if attachToParent is true while parent is
    // null.
    View root = inflater.inflate(R.layout.activity_visualizer_style, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVisualizerStyleBinding bind(@NonNull View rootView) {
    int id;
    // id is set before every lookup, so after a break it names the view that failed. For example,
    // if radio_ambient and radio_capsule are found but radio_group_style is not, the block is left
    // with id equal to R.id.radio_group_style, and radio_minimal is never searched for.
    missingId: {
      id = R.id.radio_ambient;
      RadioButton radioAmbient = ViewBindings.findChildViewById(rootView, id);
      if (radioAmbient == null) {
        break missingId;
      }

      id = R.id.radio_capsule;
      RadioButton radioCapsule = ViewBindings.findChildViewById(rootView, id);
      if (radioCapsule == null) {
        break missingId;
      }

      id = R.id.radio_group_style;
      RadioGroup radioGroupStyle = ViewBindings.findChildViewById(rootView, id);
      if (radioGroupStyle == null) {
        break missingId;
      }

      id = R.id.radio_minimal;
      RadioButton radioMinimal = ViewBindings.findChildViewById(rootView, id);
      if (radioMinimal == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast assumes the layout's top element is a LinearLayout; if the root has another type,
      // it throws ClassCastException.
      return new ActivityVisualizerStyleBinding((LinearLayout) rootView, radioAmbient, radioCapsule,
          radioGroupStyle, radioMinimal, toolbar);
    }
    // Only reached after a failed lookup; the resource name makes the exception message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
