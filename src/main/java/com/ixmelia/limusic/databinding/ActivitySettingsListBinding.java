/*
 * Binds the activity_settings_list layout: five MaterialCardView cards and a toolbar inside a root
 * LinearLayout. bind resolves the five card ids in alphabetical order and then the toolbar, and
 * builds the binding only if every one is present. The first missing id ends the search with a
 * NullPointerException that names it. Each card is a final, non-null field, so callers can attach
 * click handlers right after inflating.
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

import com.google.android.material.card.MaterialCardView;
import com.ixmelia.limusic.R;

public final class ActivitySettingsListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialCardView cardAbout;

  @NonNull
  public final MaterialCardView cardGeneralSettings;

  @NonNull
  public final MaterialCardView cardLocalMusicSettings;

  @NonNull
  public final MaterialCardView cardNavidrome;

  @NonNull
  public final MaterialCardView cardPlayerSettings;

  @NonNull
  public final Toolbar toolbar;

  /**
   * All five card parameters share the MaterialCardView type, so argument order is the only thing
   * tying each field to its id; a swap would compile and bind the wrong card without any error.
   */
  private ActivitySettingsListBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialCardView cardAbout, @NonNull MaterialCardView cardGeneralSettings,
      @NonNull MaterialCardView cardLocalMusicSettings,
      @NonNull MaterialCardView cardNavidrome, @NonNull MaterialCardView cardPlayerSettings,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.cardAbout = cardAbout;
    this.cardGeneralSettings = cardGeneralSettings;
    this.cardLocalMusicSettings = cardLocalMusicSettings;
    this.cardNavidrome = cardNavidrome;
    this.cardPlayerSettings = cardPlayerSettings;
    this.toolbar = toolbar;
  }

  /**
   * Returns the LinearLayout the binding was built from, typed narrower than View so callers can
   * use LinearLayout methods without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingsListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params here; attaching happens in the next
    // step, so the returned view is always the layout root.
    View root = inflater.inflate(R.layout.activity_settings_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingsListBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      // card_about is checked first, so when it is missing it is reported whatever else the layout
      // lacks.
      id = R.id.card_about;
      MaterialCardView cardAbout = ViewBindings.findChildViewById(rootView, id);
      if (cardAbout == null) {
        break missingId;
      }

      id = R.id.card_general_settings;
      MaterialCardView cardGeneralSettings = ViewBindings.findChildViewById(rootView, id);
      if (cardGeneralSettings == null) {
        break missingId;
      }

      id = R.id.card_local_music_settings;
      MaterialCardView cardLocalMusicSettings = ViewBindings.findChildViewById(rootView, id);
      if (cardLocalMusicSettings == null) {
        break missingId;
      }

      id = R.id.card_navidrome;
      MaterialCardView cardNavidrome = ViewBindings.findChildViewById(rootView, id);
      if (cardNavidrome == null) {
        break missingId;
      }

      id = R.id.card_player_settings;
      MaterialCardView cardPlayerSettings = ViewBindings.findChildViewById(rootView, id);
      if (cardPlayerSettings == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new ActivitySettingsListBinding((LinearLayout) rootView, cardAbout, cardGeneralSettings,
          cardLocalMusicSettings, cardNavidrome, cardPlayerSettings, toolbar);
    }
    // Reached only through a break, so id holds the failed lookup; with card_player_settings
    // missing, the message ends in com.ixmelia.limusic:id/card_player_settings.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
