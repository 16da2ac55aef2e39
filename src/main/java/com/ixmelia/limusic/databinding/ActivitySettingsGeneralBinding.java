/*
 * Binds the activity_settings_general layout, which has the most required views of these bindings:
 * seven MaterialCardView cards, a toolbar and eleven TextViews under a root LinearLayout. inflate
 * hands the tree to bind, which resolves all nineteen ids in alphabetical order before calling the
 * twenty-argument constructor. If any id does not resolve, bind throws a NullPointerException
 * naming the first such id. Callers receive final non-null references, so updating a summary text
 * or adding a click listener to a card needs no null check.
 */
package com.ixmelia.limusic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.ixmelia.limusic.R;

public final class ActivitySettingsGeneralBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * cardCacheSettings and cardClearCache are separate required views; only the first has a
   * matching text field here, txtCacheSummary, while cardClearCache has none.
   */
  @NonNull
  public final MaterialCardView cardCacheSettings;

  @NonNull
  public final MaterialCardView cardClearCache;

  /**
   * The crown haptic card is paired with both a title and a summary TextView below, as are the
   * download transcoding, low power and transcoding cards.
   */
  @NonNull
  public final MaterialCardView cardCrownHaptic;

  @NonNull
  public final MaterialCardView cardDownloadTranscoding;

  @NonNull
  public final MaterialCardView cardLowPower;

  /**
   * The progress broadcast card's text fields are named txtProgressTitle and txtProgressSummary,
   * without the word broadcast.
   */
  @NonNull
  public final MaterialCardView cardProgressBroadcast;

  @NonNull
  public final MaterialCardView cardTranscoding;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Eleven TextView fields follow; txtCacheSummary is the only summary in this binding with no
   * title counterpart.
   */
  @NonNull
  public final TextView txtCacheSummary;

  @NonNull
  public final TextView txtCrownHapticSummary;

  @NonNull
  public final TextView txtCrownHapticTitle;

  @NonNull
  public final TextView txtDownloadTranscodingSummary;

  @NonNull
  public final TextView txtDownloadTranscodingTitle;

  @NonNull
  public final TextView txtLowPowerSummary;

  @NonNull
  public final TextView txtLowPowerTitle;

  @NonNull
  public final TextView txtProgressSummary;

  @NonNull
  public final TextView txtProgressTitle;

  @NonNull
  public final TextView txtTranscodingSummary;

  @NonNull
  public final TextView txtTranscodingTitle;

  /**
   * Eleven parameters share the TextView type and seven share MaterialCardView, so swapping two of
   * the same type still compiles but would write text into the wrong row; the order here must
   * match both the assignments and the call in bind.
   */
  private ActivitySettingsGeneralBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialCardView cardCacheSettings, @NonNull MaterialCardView cardClearCache,
      @NonNull MaterialCardView cardCrownHaptic,
      @NonNull MaterialCardView cardDownloadTranscoding, @NonNull MaterialCardView cardLowPower,
      @NonNull MaterialCardView cardProgressBroadcast, @NonNull MaterialCardView cardTranscoding,
      @NonNull Toolbar toolbar, @NonNull TextView txtCacheSummary,
      @NonNull TextView txtCrownHapticSummary, @NonNull TextView txtCrownHapticTitle,
      @NonNull TextView txtDownloadTranscodingSummary,
      @NonNull TextView txtDownloadTranscodingTitle, @NonNull TextView txtLowPowerSummary,
      @NonNull TextView txtLowPowerTitle, @NonNull TextView txtProgressSummary,
      @NonNull TextView txtProgressTitle, @NonNull TextView txtTranscodingSummary,
      @NonNull TextView txtTranscodingTitle) {
    this.rootView = rootView;
    this.cardCacheSettings = cardCacheSettings;
    this.cardClearCache = cardClearCache;
    this.cardCrownHaptic = cardCrownHaptic;
    this.cardDownloadTranscoding = cardDownloadTranscoding;
    this.cardLowPower = cardLowPower;
    this.cardProgressBroadcast = cardProgressBroadcast;
    this.cardTranscoding = cardTranscoding;
    this.toolbar = toolbar;
    this.txtCacheSummary = txtCacheSummary;
    this.txtCrownHapticSummary = txtCrownHapticSummary;
    this.txtCrownHapticTitle = txtCrownHapticTitle;
    this.txtDownloadTranscodingSummary = txtDownloadTranscodingSummary;
    this.txtDownloadTranscodingTitle = txtDownloadTranscodingTitle;
    this.txtLowPowerSummary = txtLowPowerSummary;
    this.txtLowPowerTitle = txtLowPowerTitle;
    this.txtProgressSummary = txtProgressSummary;
    this.txtProgressTitle = txtProgressTitle;
    this.txtTranscodingSummary = txtTranscodingSummary;
    this.txtTranscodingTitle = txtTranscodingTitle;
  }

  /**
   * The root stays private and is reached only through this method, which the ViewBinding
   * interface requires.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingsGeneralBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the root gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingsGeneralBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout root that bind casts to
    // LinearLayout, never the parent container.
    View root = inflater.inflate(R.layout.activity_settings_general, parent, false);
    if (attachToParent) {
      // Attaching requires a non-null parent; the inflate overload without a parent always passes
      // false here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingsGeneralBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      // The seven cards are looked up first, in alphabetical id order, before the toolbar and the
      // text views.
      id = R.id.card_cache_settings;
      MaterialCardView cardCacheSettings = ViewBindings.findChildViewById(rootView, id);
      if (cardCacheSettings == null) {
        break missingId;
      }

      id = R.id.card_clear_cache;
      MaterialCardView cardClearCache = ViewBindings.findChildViewById(rootView, id);
      if (cardClearCache == null) {
        break missingId;
      }

      id = R.id.card_crown_haptic;
      MaterialCardView cardCrownHaptic = ViewBindings.findChildViewById(rootView, id);
      if (cardCrownHaptic == null) {
        break missingId;
      }

      id = R.id.card_download_transcoding;
      MaterialCardView cardDownloadTranscoding = ViewBindings.findChildViewById(rootView, id);
      if (cardDownloadTranscoding == null) {
        break missingId;
      }

      id = R.id.card_low_power;
      MaterialCardView cardLowPower = ViewBindings.findChildViewById(rootView, id);
      if (cardLowPower == null) {
        break missingId;
      }

      id = R.id.card_progress_broadcast;
      MaterialCardView cardProgressBroadcast = ViewBindings.findChildViewById(rootView, id);
      if (cardProgressBroadcast == null) {
        break missingId;
      }

      id = R.id.card_transcoding;
      MaterialCardView cardTranscoding = ViewBindings.findChildViewById(rootView, id);
      if (cardTranscoding == null) {
        break missingId;
      }

      // If both toolbar and txt_cache_summary were missing, the error would name only toolbar,
      // since the first failed lookup leaves the block.
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The eleven TextView lookups check the summary before the title in each pair, because
      // summary sorts before title.
      id = R.id.txt_cache_summary;
      TextView txtCacheSummary = ViewBindings.findChildViewById(rootView, id);
      if (txtCacheSummary == null) {
        break missingId;
      }

      id = R.id.txt_crown_haptic_summary;
      TextView txtCrownHapticSummary = ViewBindings.findChildViewById(rootView, id);
      if (txtCrownHapticSummary == null) {
        break missingId;
      }

      id = R.id.txt_crown_haptic_title;
      TextView txtCrownHapticTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtCrownHapticTitle == null) {
        break missingId;
      }

      id = R.id.txt_download_transcoding_summary;
      TextView txtDownloadTranscodingSummary = ViewBindings.findChildViewById(rootView, id);
      if (txtDownloadTranscodingSummary == null) {
        break missingId;
      }

      id = R.id.txt_download_transcoding_title;
      TextView txtDownloadTranscodingTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtDownloadTranscodingTitle == null) {
        break missingId;
      }

      id = R.id.txt_low_power_summary;
      TextView txtLowPowerSummary = ViewBindings.findChildViewById(rootView, id);
      if (txtLowPowerSummary == null) {
        break missingId;
      }

      id = R.id.txt_low_power_title;
      TextView txtLowPowerTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtLowPowerTitle == null) {
        break missingId;
      }

      id = R.id.txt_progress_summary;
      TextView txtProgressSummary = ViewBindings.findChildViewById(rootView, id);
      if (txtProgressSummary == null) {
        break missingId;
      }

      id = R.id.txt_progress_title;
      TextView txtProgressTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtProgressTitle == null) {
        break missingId;
      }

      id = R.id.txt_transcoding_summary;
      TextView txtTranscodingSummary = ViewBindings.findChildViewById(rootView, id);
      if (txtTranscodingSummary == null) {
        break missingId;
      }

      // txt_transcoding_title is the last check; reaching the return below means all nineteen
      // views were found.
      id = R.id.txt_transcoding_title;
      TextView txtTranscodingTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTranscodingTitle == null) {
        break missingId;
      }

      // rootView must be a LinearLayout for this cast to succeed; a different root type throws
      // ClassCastException rather than the missing-view exception.
      return new ActivitySettingsGeneralBinding((LinearLayout) rootView, cardCacheSettings,
          cardClearCache, cardCrownHaptic, cardDownloadTranscoding, cardLowPower,
          cardProgressBroadcast, cardTranscoding, toolbar, txtCacheSummary, txtCrownHapticSummary,
          txtCrownHapticTitle, txtDownloadTranscodingSummary, txtDownloadTranscodingTitle,
          txtLowPowerSummary, txtLowPowerTitle, txtProgressSummary, txtProgressTitle,
          txtTranscodingSummary, txtTranscodingTitle);
    }
    // getResourceName turns the int id back into a package:type/entry string, for example
    // com.ixmelia.limusic:id/card_low_power when that card is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
