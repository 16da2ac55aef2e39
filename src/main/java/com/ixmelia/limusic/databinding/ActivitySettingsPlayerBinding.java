/*
 * Binds the activity_settings_player layout into an object whose final fields give typed access to
 * its two cards, its seek bar, its toolbar and two text views. Both inflate overloads end in bind,
 * which resolves the six ids one by one. It builds the instance only if all are present, and
 * otherwise throws a NullPointerException carrying the missing id's resource name. getRoot hands
 * back the LinearLayout the lookups ran against.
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
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.ixmelia.limusic.R;

public final class ActivitySettingsPlayerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialCardView cardBgBlur;

  @NonNull
  public final MaterialCardView cardBgBlurIntensity;

  @NonNull
  public final SeekBar seekBgBlurIntensity;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView txtBgBlurIntensityValue;

  @NonNull
  public final TextView txtBgBlurSummary;

  /**
   * Called only from bind, after each view was checked, so no field of a built instance is null.
   */
  private ActivitySettingsPlayerBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialCardView cardBgBlur, @NonNull MaterialCardView cardBgBlurIntensity,
      @NonNull SeekBar seekBgBlurIntensity, @NonNull Toolbar toolbar,
      @NonNull TextView txtBgBlurIntensityValue, @NonNull TextView txtBgBlurSummary) {
    this.rootView = rootView;
    this.cardBgBlur = cardBgBlur;
    this.cardBgBlurIntensity = cardBgBlurIntensity;
    this.seekBgBlurIntensity = seekBgBlurIntensity;
    this.toolbar = toolbar;
    this.txtBgBlurIntensityValue = txtBgBlurIntensityValue;
    this.txtBgBlurSummary = txtBgBlurSummary;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingsPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingsPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes the returned view the layout root itself. If
    // attachToParent is true, the following addView needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_settings_player, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingsPlayerBinding bind(@NonNull View rootView) {
    // The first view that is not found leaves the block with its id kept in "id".
    int id;
    missingId: {
      // Lookups run in field order, so if both cards are missing only card_bg_blur is reported.
      id = R.id.card_bg_blur;
      MaterialCardView cardBgBlur = ViewBindings.findChildViewById(rootView, id);
      if (cardBgBlur == null) {
        break missingId;
      }

      id = R.id.card_bg_blur_intensity;
      MaterialCardView cardBgBlurIntensity = ViewBindings.findChildViewById(rootView, id);
      if (cardBgBlurIntensity == null) {
        break missingId;
      }

      id = R.id.seek_bg_blur_intensity;
      // A view with this id that is not a SeekBar fails with ClassCastException at this
      // assignment.
      SeekBar seekBgBlurIntensity = ViewBindings.findChildViewById(rootView, id);
      if (seekBgBlurIntensity == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.txt_bg_blur_intensity_value;
      TextView txtBgBlurIntensityValue = ViewBindings.findChildViewById(rootView, id);
      if (txtBgBlurIntensityValue == null) {
        break missingId;
      }

      id = R.id.txt_bg_blur_summary;
      TextView txtBgBlurSummary = ViewBindings.findChildViewById(rootView, id);
      if (txtBgBlurSummary == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only here, after all six views were found.
      return new ActivitySettingsPlayerBinding((LinearLayout) rootView, cardBgBlur,
          cardBgBlurIntensity, seekBgBlurIntensity, toolbar, txtBgBlurIntensityValue,
          txtBgBlurSummary);
    }
    // getResourceName gives a readable name, for instance one ending in id/seek_bg_blur_intensity,
    // in place of the raw int.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
