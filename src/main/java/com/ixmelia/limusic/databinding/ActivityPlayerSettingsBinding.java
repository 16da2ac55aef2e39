/*
 * Gives typed access to the controls of the player settings screen by inflating
 * R.layout.activity_player_settings and resolving each required child view by its resource id.
 * Both inflate overloads lead into bind, which does all the lookups. bind either returns a fully
 * populated holder or throws, naming the first id it could not find. The resulting object holds
 * the LinearLayout root plus fifty final references to cards, seek bars, switches, a toolbar and
 * text views. Callers read these fields directly instead of calling findViewById, and use getRoot
 * to get the tree to display.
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

import com.google.android.material.card.MaterialCardView;
import com.ixmelia.limusic.R;

/**
 * Has no behaviour beyond lookup. Every reference is assigned once in the private constructor, so
 * instances come only from bind or the inflate methods, and a binding never changes which views it
 * points to after creation.
 */
public final class ActivityPlayerSettingsBinding implements ViewBinding {
  /**
   * Root of the inflated tree. bind casts the view it is given to LinearLayout before storing it
   * here, so the layout's top element must be a LinearLayout or bind fails with a
   * ClassCastException once all children are found.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Sixteen MaterialCardView rows. The binding does not relate a card to the switch or text inside
   * it, so any such pairing exists by name only and must be kept by the calling code.
   */
  @NonNull
  public final MaterialCardView cardAudioVisualization;

  @NonNull
  public final MaterialCardView cardAutoOpenFullPlayer;

  @NonNull
  public final MaterialCardView cardBgBlur;

  @NonNull
  public final MaterialCardView cardBgBlurIntensity;

  @NonNull
  public final MaterialCardView cardCustomLyrics;

  @NonNull
  public final MaterialCardView cardLyricBoldEnlarged;

  @NonNull
  public final MaterialCardView cardLyricCurrentSize;

  @NonNull
  public final MaterialCardView cardLyricFill;

  @NonNull
  public final MaterialCardView cardLyricLongMarquee;

  @NonNull
  public final MaterialCardView cardLyricOtherSize;

  @NonNull
  public final MaterialCardView cardLyricSmooth;

  @NonNull
  public final MaterialCardView cardLyricsKeepScreenOn;

  @NonNull
  public final MaterialCardView cardShowAudioType;

  @NonNull
  public final MaterialCardView cardVisualizationFps;

  @NonNull
  public final MaterialCardView cardVisualizationOpacity;

  @NonNull
  public final MaterialCardView cardVisualizationStyle;

  /**
   * Five sliders. Their range, progress and listeners are not set here; only the reference to the
   * view defined in the layout is resolved.
   */
  @NonNull
  public final SeekBar seekBgBlurIntensity;

  @NonNull
  public final SeekBar seekLyricCurrentSize;

  @NonNull
  public final SeekBar seekLyricOtherSize;

  @NonNull
  public final SeekBar seekVisualizationFps;

  @NonNull
  public final SeekBar seekVisualizationOpacity;

  /**
   * Ten SwitchCompat toggles. Their checked state is whatever the layout defines until a caller
   * changes it.
   */
  @NonNull
  public final SwitchCompat switchAudioVisualization;

  @NonNull
  public final SwitchCompat switchAutoOpenFullPlayer;

  @NonNull
  public final SwitchCompat switchBgBlur;

  @NonNull
  public final SwitchCompat switchCustomLyrics;

  @NonNull
  public final SwitchCompat switchLyricBoldEnlarged;

  @NonNull
  public final SwitchCompat switchLyricFill;

  @NonNull
  public final SwitchCompat switchLyricLongMarquee;

  @NonNull
  public final SwitchCompat switchLyricSmooth;

  @NonNull
  public final SwitchCompat switchLyricsKeepScreenOn;

  @NonNull
  public final SwitchCompat switchShowAudioType;

  /**
   * Typed as the AppCompat Toolbar rather than the platform widget, so the view carrying
   * R.id.toolbar in the layout must be that class for bind to succeed.
   */
  @NonNull
  public final Toolbar toolbar;

  /**
   * Eighteen TextViews: titles, summaries, a note and value labels that callers can update, for
   * example to show a slider's number next to it.
   */
  @NonNull
  public final TextView txtAudioVisualizationNote;

  @NonNull
  public final TextView txtAudioVisualizationSummary;

  @NonNull
  public final TextView txtAutoOpenFullPlayerSummary;

  @NonNull
  public final TextView txtBgBlurIntensityTitle;

  @NonNull
  public final TextView txtBgBlurIntensityValue;

  @NonNull
  public final TextView txtBgBlurSummary;

  @NonNull
  public final TextView txtBgBlurTitle;

  @NonNull
  public final TextView txtCustomLyricsSummary;

  @NonNull
  public final TextView txtLyricBoldEnlargedSummary;

  @NonNull
  public final TextView txtLyricCurrentSizeValue;

  @NonNull
  public final TextView txtLyricFillSummary;

  @NonNull
  public final TextView txtLyricLongMarqueeSummary;

  @NonNull
  public final TextView txtLyricOtherSizeValue;

  @NonNull
  public final TextView txtLyricSmoothSummary;

  @NonNull
  public final TextView txtLyricsKeepScreenOnSummary;

  @NonNull
  public final TextView txtShowAudioTypeSummary;

  @NonNull
  public final TextView txtVisualizationFpsValue;

  @NonNull
  public final TextView txtVisualizationStyleSummary;

  /**
   * Private, so every instance passes through bind, which has already checked that none of the
   * fifty-one arguments is null. Parameter order must match the call in bind exactly: all cards
   * share one type, all seek bars another and so on, so a swapped pair of the same type would
   * still compile and silently bind the wrong view.
   */
  private ActivityPlayerSettingsBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialCardView cardAudioVisualization,
      @NonNull MaterialCardView cardAutoOpenFullPlayer, @NonNull MaterialCardView cardBgBlur,
      @NonNull MaterialCardView cardBgBlurIntensity, @NonNull MaterialCardView cardCustomLyrics,
      @NonNull MaterialCardView cardLyricBoldEnlarged, @NonNull MaterialCardView cardLyricCurrentSize,
      @NonNull MaterialCardView cardLyricFill, @NonNull MaterialCardView cardLyricLongMarquee,
      @NonNull MaterialCardView cardLyricOtherSize, @NonNull MaterialCardView cardLyricSmooth,
      @NonNull MaterialCardView cardLyricsKeepScreenOn, @NonNull MaterialCardView cardShowAudioType,
      @NonNull MaterialCardView cardVisualizationFps,
      @NonNull MaterialCardView cardVisualizationOpacity,
      @NonNull MaterialCardView cardVisualizationStyle, @NonNull SeekBar seekBgBlurIntensity,
      @NonNull SeekBar seekLyricCurrentSize, @NonNull SeekBar seekLyricOtherSize,
      @NonNull SeekBar seekVisualizationFps, @NonNull SeekBar seekVisualizationOpacity,
      @NonNull SwitchCompat switchAudioVisualization,
      @NonNull SwitchCompat switchAutoOpenFullPlayer, @NonNull SwitchCompat switchBgBlur,
      @NonNull SwitchCompat switchCustomLyrics, @NonNull SwitchCompat switchLyricBoldEnlarged,
      @NonNull SwitchCompat switchLyricFill, @NonNull SwitchCompat switchLyricLongMarquee,
      @NonNull SwitchCompat switchLyricSmooth, @NonNull SwitchCompat switchLyricsKeepScreenOn,
      @NonNull SwitchCompat switchShowAudioType, @NonNull Toolbar toolbar,
      @NonNull TextView txtAudioVisualizationNote, @NonNull TextView txtAudioVisualizationSummary,
      @NonNull TextView txtAutoOpenFullPlayerSummary, @NonNull TextView txtBgBlurIntensityTitle,
      @NonNull TextView txtBgBlurIntensityValue, @NonNull TextView txtBgBlurSummary,
      @NonNull TextView txtBgBlurTitle, @NonNull TextView txtCustomLyricsSummary,
      @NonNull TextView txtLyricBoldEnlargedSummary, @NonNull TextView txtLyricCurrentSizeValue,
      @NonNull TextView txtLyricFillSummary, @NonNull TextView txtLyricLongMarqueeSummary,
      @NonNull TextView txtLyricOtherSizeValue, @NonNull TextView txtLyricSmoothSummary,
      @NonNull TextView txtLyricsKeepScreenOnSummary, @NonNull TextView txtShowAudioTypeSummary,
      @NonNull TextView txtVisualizationFpsValue, @NonNull TextView txtVisualizationStyleSummary) {
    // Plain field assignment with no validation; the @NonNull contract on every field rests on
    // bind having checked each view first.
    this.rootView = rootView;
    this.cardAudioVisualization = cardAudioVisualization;
    this.cardAutoOpenFullPlayer = cardAutoOpenFullPlayer;
    this.cardBgBlur = cardBgBlur;
    this.cardBgBlurIntensity = cardBgBlurIntensity;
    this.cardCustomLyrics = cardCustomLyrics;
    this.cardLyricBoldEnlarged = cardLyricBoldEnlarged;
    this.cardLyricCurrentSize = cardLyricCurrentSize;
    this.cardLyricFill = cardLyricFill;
    this.cardLyricLongMarquee = cardLyricLongMarquee;
    this.cardLyricOtherSize = cardLyricOtherSize;
    this.cardLyricSmooth = cardLyricSmooth;
    this.cardLyricsKeepScreenOn = cardLyricsKeepScreenOn;
    this.cardShowAudioType = cardShowAudioType;
    this.cardVisualizationFps = cardVisualizationFps;
    this.cardVisualizationOpacity = cardVisualizationOpacity;
    this.cardVisualizationStyle = cardVisualizationStyle;
    this.seekBgBlurIntensity = seekBgBlurIntensity;
    this.seekLyricCurrentSize = seekLyricCurrentSize;
    this.seekLyricOtherSize = seekLyricOtherSize;
    this.seekVisualizationFps = seekVisualizationFps;
    this.seekVisualizationOpacity = seekVisualizationOpacity;
    this.switchAudioVisualization = switchAudioVisualization;
    this.switchAutoOpenFullPlayer = switchAutoOpenFullPlayer;
    this.switchBgBlur = switchBgBlur;
    this.switchCustomLyrics = switchCustomLyrics;
    this.switchLyricBoldEnlarged = switchLyricBoldEnlarged;
    this.switchLyricFill = switchLyricFill;
    this.switchLyricLongMarquee = switchLyricLongMarquee;
    this.switchLyricSmooth = switchLyricSmooth;
    this.switchLyricsKeepScreenOn = switchLyricsKeepScreenOn;
    this.switchShowAudioType = switchShowAudioType;
    this.toolbar = toolbar;
    this.txtAudioVisualizationNote = txtAudioVisualizationNote;
    this.txtAudioVisualizationSummary = txtAudioVisualizationSummary;
    this.txtAutoOpenFullPlayerSummary = txtAutoOpenFullPlayerSummary;
    this.txtBgBlurIntensityTitle = txtBgBlurIntensityTitle;
    this.txtBgBlurIntensityValue = txtBgBlurIntensityValue;
    this.txtBgBlurSummary = txtBgBlurSummary;
    this.txtBgBlurTitle = txtBgBlurTitle;
    this.txtCustomLyricsSummary = txtCustomLyricsSummary;
    this.txtLyricBoldEnlargedSummary = txtLyricBoldEnlargedSummary;
    this.txtLyricCurrentSizeValue = txtLyricCurrentSizeValue;
    this.txtLyricFillSummary = txtLyricFillSummary;
    this.txtLyricLongMarqueeSummary = txtLyricLongMarqueeSummary;
    this.txtLyricOtherSizeValue = txtLyricOtherSizeValue;
    this.txtLyricSmoothSummary = txtLyricSmoothSummary;
    this.txtLyricsKeepScreenOnSummary = txtLyricsKeepScreenOnSummary;
    this.txtShowAudioTypeSummary = txtShowAudioTypeSummary;
    this.txtVisualizationFpsValue = txtVisualizationFpsValue;
    this.txtVisualizationStyleSummary = txtVisualizationStyleSummary;
  }

  /**
   * Returns the same LinearLayout on every call. The covariant return type lets callers use
   * LinearLayout methods without casting.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience form that inflates with no container, so the root gets no layout parameters from a
   * parent and is not attached anywhere.
   */
  @NonNull
  public static ActivityPlayerSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent together with false, so the attach branch of the three-argument
    // overload is never reached from here.
    return inflate(inflater, null, false);
  }

  /**
   * Passing attachToParent as true requires a non-null parent, because parent is dereferenced for
   * addView. With false, parent may be null.
   */
  @NonNull
  public static ActivityPlayerSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed to the inflater even when attaching. The inflater then returns the layout's
    // own root rather than the parent, which is what bind needs. A non-null parent still supplies
    // matching layout parameters for that root.
    View root = inflater.inflate(R.layout.activity_player_settings, parent, false);
    // Attaching happens here, after inflation, so the binding still wraps the inflated root. If
    // bind fails below, the view has already been added to parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // All child resolution goes through bind, so the inflate and bind paths fail the same way on a
    // layout that lacks a view.
    return bind(root);
  }

  /**
   * Works on any already-inflated view and inflates nothing itself. It does not check that
   * rootView came from activity_player_settings, only that every required id resolves under it.
   */
  @NonNull
  public static ActivityPlayerSettingsBinding bind(@NonNull View rootView) {
    // Looks up every required child in order; the first missing one ends the lookup.
    int id;
    // The labelled block lets each failed lookup jump straight to the error code after it, while
    // id keeps the resource id of the lookup that failed. Reaching the return inside the block is
    // the only way out without an exception.
    missingId: {
      id = R.id.card_audio_visualization;
      // findChildViewById is generic, so its result is cast to the declared variable type. A view
      // with this id but a different class throws ClassCastException here instead of reaching the
      // null check.
      MaterialCardView cardAudioVisualization = ViewBindings.findChildViewById(rootView, id);
      if (cardAudioVisualization == null) {
        break missingId;
      }

      id = R.id.card_auto_open_full_player;
      MaterialCardView cardAutoOpenFullPlayer = ViewBindings.findChildViewById(rootView, id);
      if (cardAutoOpenFullPlayer == null) {
        break missingId;
      }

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

      id = R.id.card_custom_lyrics;
      MaterialCardView cardCustomLyrics = ViewBindings.findChildViewById(rootView, id);
      if (cardCustomLyrics == null) {
        break missingId;
      }

      id = R.id.card_lyric_bold_enlarged;
      MaterialCardView cardLyricBoldEnlarged = ViewBindings.findChildViewById(rootView, id);
      if (cardLyricBoldEnlarged == null) {
        break missingId;
      }

      id = R.id.card_lyric_current_size;
      MaterialCardView cardLyricCurrentSize = ViewBindings.findChildViewById(rootView, id);
      if (cardLyricCurrentSize == null) {
        break missingId;
      }

      id = R.id.card_lyric_fill;
      MaterialCardView cardLyricFill = ViewBindings.findChildViewById(rootView, id);
      if (cardLyricFill == null) {
        break missingId;
      }

      id = R.id.card_lyric_long_marquee;
      MaterialCardView cardLyricLongMarquee = ViewBindings.findChildViewById(rootView, id);
      if (cardLyricLongMarquee == null) {
        break missingId;
      }

      id = R.id.card_lyric_other_size;
      MaterialCardView cardLyricOtherSize = ViewBindings.findChildViewById(rootView, id);
      if (cardLyricOtherSize == null) {
        break missingId;
      }

      id = R.id.card_lyric_smooth;
      MaterialCardView cardLyricSmooth = ViewBindings.findChildViewById(rootView, id);
      if (cardLyricSmooth == null) {
        break missingId;
      }

      id = R.id.card_lyrics_keep_screen_on;
      MaterialCardView cardLyricsKeepScreenOn = ViewBindings.findChildViewById(rootView, id);
      if (cardLyricsKeepScreenOn == null) {
        break missingId;
      }

      id = R.id.card_show_audio_type;
      MaterialCardView cardShowAudioType = ViewBindings.findChildViewById(rootView, id);
      if (cardShowAudioType == null) {
        break missingId;
      }

      id = R.id.card_visualization_fps;
      MaterialCardView cardVisualizationFps = ViewBindings.findChildViewById(rootView, id);
      if (cardVisualizationFps == null) {
        break missingId;
      }

      id = R.id.card_visualization_opacity;
      MaterialCardView cardVisualizationOpacity = ViewBindings.findChildViewById(rootView, id);
      if (cardVisualizationOpacity == null) {
        break missingId;
      }

      id = R.id.card_visualization_style;
      MaterialCardView cardVisualizationStyle = ViewBindings.findChildViewById(rootView, id);
      if (cardVisualizationStyle == null) {
        break missingId;
      }

      // Lookup order follows the field declaration order, grouped by type, rather than the order
      // of views on screen. When several views are missing, the one reported is the first in this
      // sequence, not the first in the layout.
      id = R.id.seek_bg_blur_intensity;
      SeekBar seekBgBlurIntensity = ViewBindings.findChildViewById(rootView, id);
      if (seekBgBlurIntensity == null) {
        break missingId;
      }

      id = R.id.seek_lyric_current_size;
      SeekBar seekLyricCurrentSize = ViewBindings.findChildViewById(rootView, id);
      if (seekLyricCurrentSize == null) {
        break missingId;
      }

      id = R.id.seek_lyric_other_size;
      SeekBar seekLyricOtherSize = ViewBindings.findChildViewById(rootView, id);
      if (seekLyricOtherSize == null) {
        break missingId;
      }

      id = R.id.seek_visualization_fps;
      SeekBar seekVisualizationFps = ViewBindings.findChildViewById(rootView, id);
      if (seekVisualizationFps == null) {
        break missingId;
      }

      id = R.id.seek_visualization_opacity;
      SeekBar seekVisualizationOpacity = ViewBindings.findChildViewById(rootView, id);
      if (seekVisualizationOpacity == null) {
        break missingId;
      }

      // None of the switches is treated as optional, like every other view here. Removing a single
      // switch from the layout breaks bind for the whole screen, not just that row.
      id = R.id.switch_audio_visualization;
      SwitchCompat switchAudioVisualization = ViewBindings.findChildViewById(rootView, id);
      if (switchAudioVisualization == null) {
        break missingId;
      }

      id = R.id.switch_auto_open_full_player;
      SwitchCompat switchAutoOpenFullPlayer = ViewBindings.findChildViewById(rootView, id);
      if (switchAutoOpenFullPlayer == null) {
        break missingId;
      }

      id = R.id.switch_bg_blur;
      SwitchCompat switchBgBlur = ViewBindings.findChildViewById(rootView, id);
      if (switchBgBlur == null) {
        break missingId;
      }

      id = R.id.switch_custom_lyrics;
      SwitchCompat switchCustomLyrics = ViewBindings.findChildViewById(rootView, id);
      if (switchCustomLyrics == null) {
        break missingId;
      }

      id = R.id.switch_lyric_bold_enlarged;
      SwitchCompat switchLyricBoldEnlarged = ViewBindings.findChildViewById(rootView, id);
      if (switchLyricBoldEnlarged == null) {
        break missingId;
      }

      id = R.id.switch_lyric_fill;
      SwitchCompat switchLyricFill = ViewBindings.findChildViewById(rootView, id);
      if (switchLyricFill == null) {
        break missingId;
      }

      id = R.id.switch_lyric_long_marquee;
      SwitchCompat switchLyricLongMarquee = ViewBindings.findChildViewById(rootView, id);
      if (switchLyricLongMarquee == null) {
        break missingId;
      }

      id = R.id.switch_lyric_smooth;
      SwitchCompat switchLyricSmooth = ViewBindings.findChildViewById(rootView, id);
      if (switchLyricSmooth == null) {
        break missingId;
      }

      id = R.id.switch_lyrics_keep_screen_on;
      SwitchCompat switchLyricsKeepScreenOn = ViewBindings.findChildViewById(rootView, id);
      if (switchLyricsKeepScreenOn == null) {
        break missingId;
      }

      id = R.id.switch_show_audio_type;
      SwitchCompat switchShowAudioType = ViewBindings.findChildViewById(rootView, id);
      if (switchShowAudioType == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Each lookup is a separate search starting from rootView, so the work bind does grows with
      // both the number of ids and the size of the layout tree.
      id = R.id.txt_audio_visualization_note;
      TextView txtAudioVisualizationNote = ViewBindings.findChildViewById(rootView, id);
      if (txtAudioVisualizationNote == null) {
        break missingId;
      }

      id = R.id.txt_audio_visualization_summary;
      TextView txtAudioVisualizationSummary = ViewBindings.findChildViewById(rootView, id);
      if (txtAudioVisualizationSummary == null) {
        break missingId;
      }

      id = R.id.txt_auto_open_full_player_summary;
      TextView txtAutoOpenFullPlayerSummary = ViewBindings.findChildViewById(rootView, id);
      if (txtAutoOpenFullPlayerSummary == null) {
        break missingId;
      }

      id = R.id.txt_bg_blur_intensity_title;
      TextView txtBgBlurIntensityTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtBgBlurIntensityTitle == null) {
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

      id = R.id.txt_bg_blur_title;
      TextView txtBgBlurTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtBgBlurTitle == null) {
        break missingId;
      }

      id = R.id.txt_custom_lyrics_summary;
      TextView txtCustomLyricsSummary = ViewBindings.findChildViewById(rootView, id);
      if (txtCustomLyricsSummary == null) {
        break missingId;
      }

      id = R.id.txt_lyric_bold_enlarged_summary;
      TextView txtLyricBoldEnlargedSummary = ViewBindings.findChildViewById(rootView, id);
      if (txtLyricBoldEnlargedSummary == null) {
        break missingId;
      }

      id = R.id.txt_lyric_current_size_value;
      TextView txtLyricCurrentSizeValue = ViewBindings.findChildViewById(rootView, id);
      if (txtLyricCurrentSizeValue == null) {
        break missingId;
      }

      id = R.id.txt_lyric_fill_summary;
      TextView txtLyricFillSummary = ViewBindings.findChildViewById(rootView, id);
      if (txtLyricFillSummary == null) {
        break missingId;
      }

      id = R.id.txt_lyric_long_marquee_summary;
      TextView txtLyricLongMarqueeSummary = ViewBindings.findChildViewById(rootView, id);
      if (txtLyricLongMarqueeSummary == null) {
        break missingId;
      }

      id = R.id.txt_lyric_other_size_value;
      TextView txtLyricOtherSizeValue = ViewBindings.findChildViewById(rootView, id);
      if (txtLyricOtherSizeValue == null) {
        break missingId;
      }

      id = R.id.txt_lyric_smooth_summary;
      TextView txtLyricSmoothSummary = ViewBindings.findChildViewById(rootView, id);
      if (txtLyricSmoothSummary == null) {
        break missingId;
      }

      id = R.id.txt_lyrics_keep_screen_on_summary;
      TextView txtLyricsKeepScreenOnSummary = ViewBindings.findChildViewById(rootView, id);
      if (txtLyricsKeepScreenOnSummary == null) {
        break missingId;
      }

      id = R.id.txt_show_audio_type_summary;
      TextView txtShowAudioTypeSummary = ViewBindings.findChildViewById(rootView, id);
      if (txtShowAudioTypeSummary == null) {
        break missingId;
      }

      id = R.id.txt_visualization_fps_value;
      TextView txtVisualizationFpsValue = ViewBindings.findChildViewById(rootView, id);
      if (txtVisualizationFpsValue == null) {
        break missingId;
      }

      // Last lookup. If it succeeds, every local is non-null and the constructor call below can
      // run.
      id = R.id.txt_visualization_style_summary;
      TextView txtVisualizationStyleSummary = ViewBindings.findChildViewById(rootView, id);
      if (txtVisualizationStyleSummary == null) {
        break missingId;
      }

      // The cast to LinearLayout happens only after all fifty child lookups succeed, so a missing
      // child is reported before a wrong root type would be.
      return new ActivityPlayerSettingsBinding((LinearLayout) rootView, cardAudioVisualization,
          cardAutoOpenFullPlayer, cardBgBlur, cardBgBlurIntensity, cardCustomLyrics,
          cardLyricBoldEnlarged, cardLyricCurrentSize, cardLyricFill, cardLyricLongMarquee,
          cardLyricOtherSize, cardLyricSmooth, cardLyricsKeepScreenOn, cardShowAudioType,
          cardVisualizationFps, cardVisualizationOpacity, cardVisualizationStyle,
          seekBgBlurIntensity, seekLyricCurrentSize, seekLyricOtherSize, seekVisualizationFps,
          seekVisualizationOpacity, switchAudioVisualization, switchAutoOpenFullPlayer,
          switchBgBlur, switchCustomLyrics, switchLyricBoldEnlarged, switchLyricFill,
          switchLyricLongMarquee, switchLyricSmooth, switchLyricsKeepScreenOn, switchShowAudioType,
          toolbar, txtAudioVisualizationNote, txtAudioVisualizationSummary,
          txtAutoOpenFullPlayerSummary, txtBgBlurIntensityTitle, txtBgBlurIntensityValue,
          txtBgBlurSummary, txtBgBlurTitle, txtCustomLyricsSummary, txtLyricBoldEnlargedSummary,
          txtLyricCurrentSizeValue, txtLyricFillSummary, txtLyricLongMarqueeSummary,
          txtLyricOtherSizeValue, txtLyricSmoothSummary, txtLyricsKeepScreenOnSummary,
          txtShowAudioTypeSummary, txtVisualizationFpsValue, txtVisualizationStyleSummary);
    }
    // Worked case: card_audio_visualization and card_auto_open_full_player resolve but
    // card_bg_blur does not. The block exits at the third check with id equal to
    // R.id.card_bg_blur, and getResourceName turns it into the full package:type/entry resource
    // name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null keeps the @NonNull return contract: callers get a binding
    // with every field set, or no binding at all.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
