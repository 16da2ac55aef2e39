/*
 * Wraps the visualizer settings screen and gives callers typed references to its toolbar, the
 * enable and style rows, the switch, and two seek bars with their text labels. Both inflate
 * overloads build the layout and then call bind; bind can also be called directly on a root that
 * is already inflated. bind looks up each required child by id once, and the resulting object only
 * holds those references, so later code reads fields instead of searching the view tree again. If
 * any required child is missing, construction stops with an exception that names its id.
 */
package com.ixmelia.limusic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixmelia.limusic.R;

public final class ActivityVisualizerSettingsBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns it typed as the layout's
   * LinearLayout root.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout itemVisualizerEnable;

  @NonNull
  public final LinearLayout itemVisualizerStyle;

  @NonNull
  public final SeekBar seekVisualizerAlpha;

  @NonNull
  public final SeekBar seekVisualizerFps;

  @NonNull
  public final SwitchCompat switchVisualizer;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView txtVisualizerAlpha;

  @NonNull
  public final TextView txtVisualizerFps;

  @NonNull
  public final TextView txtVisualizerStyle;

  /**
   * Private, so instances only come from bind after every lookup has succeeded, which is what lets
   * every field be marked NonNull.
   */
  private ActivityVisualizerSettingsBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout itemVisualizerEnable, @NonNull LinearLayout itemVisualizerStyle,
      @NonNull SeekBar seekVisualizerAlpha, @NonNull SeekBar seekVisualizerFps,
      @NonNull SwitchCompat switchVisualizer, @NonNull Toolbar toolbar,
      @NonNull TextView txtVisualizerAlpha, @NonNull TextView txtVisualizerFps,
      @NonNull TextView txtVisualizerStyle) {
    this.rootView = rootView;
    this.itemVisualizerEnable = itemVisualizerEnable;
    this.itemVisualizerStyle = itemVisualizerStyle;
    this.seekVisualizerAlpha = seekVisualizerAlpha;
    this.seekVisualizerFps = seekVisualizerFps;
    this.switchVisualizer = switchVisualizer;
    this.toolbar = toolbar;
    this.txtVisualizerAlpha = txtVisualizerAlpha;
    this.txtVisualizerFps = txtVisualizerFps;
    this.txtVisualizerStyle = txtVisualizerStyle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVisualizerSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with no attachment means the root gets no layout params from a parent, and the
    // caller must place the view itself, for example as an activity's content.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVisualizerSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the layout's own root and not the
    // parent. Attaching is done afterwards with addView, so bind always receives that root. The
    // parent is still passed so the root's layout params are resolved against it. If
    // attachToParent is true, parent must be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_visualizer_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVisualizerSettingsBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in a fixed order, and id is reassigned before each one. When a lookup yields
    // null, break leaves the block with id holding exactly the first missing view. For example, if
    // the first six views are found but txt_visualizer_fps is absent, id is
    // R.id.txt_visualizer_fps at the break, and only that id is reported even if
    // txt_visualizer_style is also missing.
    missingId: {
      id = R.id.item_visualizer_enable;
      LinearLayout itemVisualizerEnable = ViewBindings.findChildViewById(rootView, id);
      if (itemVisualizerEnable == null) {
        break missingId;
      }

      id = R.id.item_visualizer_style;
      LinearLayout itemVisualizerStyle = ViewBindings.findChildViewById(rootView, id);
      if (itemVisualizerStyle == null) {
        break missingId;
      }

      id = R.id.seek_visualizer_alpha;
      SeekBar seekVisualizerAlpha = ViewBindings.findChildViewById(rootView, id);
      if (seekVisualizerAlpha == null) {
        break missingId;
      }

      id = R.id.seek_visualizer_fps;
      SeekBar seekVisualizerFps = ViewBindings.findChildViewById(rootView, id);
      if (seekVisualizerFps == null) {
        break missingId;
      }

      id = R.id.switch_visualizer;
      SwitchCompat switchVisualizer = ViewBindings.findChildViewById(rootView, id);
      if (switchVisualizer == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.txt_visualizer_alpha;
      TextView txtVisualizerAlpha = ViewBindings.findChildViewById(rootView, id);
      if (txtVisualizerAlpha == null) {
        break missingId;
      }

      id = R.id.txt_visualizer_fps;
      TextView txtVisualizerFps = ViewBindings.findChildViewById(rootView, id);
      if (txtVisualizerFps == null) {
        break missingId;
      }

      id = R.id.txt_visualizer_style;
      TextView txtVisualizerStyle = ViewBindings.findChildViewById(rootView, id);
      if (txtVisualizerStyle == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a LinearLayout; if bind is given a root
      // of another type, it throws ClassCastException here.
      return new ActivityVisualizerSettingsBinding((LinearLayout) rootView, itemVisualizerEnable,
          itemVisualizerStyle, seekVisualizerAlpha, seekVisualizerFps, switchVisualizer, toolbar,
          txtVisualizerAlpha, txtVisualizerFps, txtVisualizerStyle);
    }
    // Reached only through a break. getResourceName turns the numeric id into its readable
    // resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
